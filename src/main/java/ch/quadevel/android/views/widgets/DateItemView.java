/*
 * A timeline item that shows one date as a short date line above a day line, with an active and an
 * inactive colour scheme. The format strings and the today text are read only inside setupDate, so
 * they must be set before setupDate is called; changing them afterwards does not redraw.
 */
package ch.quadevel.android.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;

import org.joda.time.LocalDate;

public class DateItemView extends RelativeLayout {

    @BindView(R.id.dateTV)
    TextView mDateTV;

    @BindView(R.id.dayTV)
    TextView mDayTV;

    @BindView(R.id.separator)
    View mSeparator;

    private LocalDate date;

    private String dateFormat;
    private String dayFormat;

    private String todayText;

    public DateItemView(Context context) {
        super(context);
        
        init();
        
    }

    /**
     * Inflates view_date_item into this layout before binding, because ButterKnife looks the views
     * up in what was just inflated. The defaults are "EE" for the day and "d.M." for the date,
     * e.g. 5.3. for March 5.
     */
    private void init(){

        inflate(getContext(), R.layout.view_date_item, this);
        ButterKnife.bind(this);

        dayFormat = "EE";
        dateFormat = "d.M.";

    }

    public LocalDate getDate(){

        return this.date;

    }

    /**
     * Active gives green text on a white background with the active separator colour; inactive
     * gives grey text on the date-button background.
     */
    public void setActive(boolean active)
    {

        if(active)
        {
            
            mDateTV.setTextColor(getResources().getColor(R.color.text_green));
            mDayTV.setTextColor(getResources().getColor(R.color.text_green));
            mSeparator.setBackgroundColor(getResources().getColor(R.color.timeline_separator_active));
            setBackgroundColor(Color.WHITE);
            
        }
        else 
        {
            
            mDateTV.setTextColor(getResources().getColor(R.color.text_grey_medium));
            mDayTV.setTextColor(getResources().getColor(R.color.text_grey_medium));
            mSeparator.setBackgroundColor(getResources().getColor(R.color.timeline_separator));
            setBackgroundColor(getResources().getColor(R.color.btn_sel_date_view));
            
        }
        
    }

    public void setDateFormat(String format)
    {

        this.dateFormat = format;

    }

    public void setDayFormat(String format)
    {

        this.dayFormat = format;

    }

    public void setTodayText(String text){

        this.todayText = text;

    }

    /**
     * Remembers the date for getDate and renders both lines. The day line uses todayText only when
     * the date is today and a text was set; otherwise it shows the upper-cased weekday, e.g. "MO"
     * for Monday in German.
     */
    public void setupDate(LocalDate date)
    {

        this.date = date;

        mDateTV.setText(date.toString(this.dateFormat));

        if(date.isEqual(LocalDate.now()) && this.todayText != null)
        {

            mDayTV.setText(this.todayText);

        }
        else
        {

            mDayTV.setText(date.toString(this.dayFormat).toUpperCase());

        }

    }
    
}
