/*
 * Holds one text forecast entry (type code, title, text, author and a timestamp in seconds) that
 * can travel both as Serializable and as a Parcel. getType turns the stored code into the Type
 * enum, and getDate converts the seconds into a DateTime. writeToParcel and the Parcel constructor
 * must write and read the five fields in the same order, which CREATOR relies on to rebuild
 * instances.
 */
package ch.quadevel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.joda.time.DateTime;

public class TextPrognosisModel implements Serializable, Parcelable
{

    public enum Type {
        General,
        PrognosisNorth,
        OutlookNorth,
        PrognosisWest,
        OutlookWest,
        PrognosisSouth,
        OutlookSouth,
        Unknown
    }

    private String type;
    private String title;
    private String text;
    private String author;
    /**
     * Seconds since the epoch, not milliseconds.
     */
    private long date;

    public TextPrognosisModel()
    {

    }

    public String getAuthor()
    {
        return author;
    }

    public DateTime getDate()
    {
        // Multiplying as long keeps large second counts from overflowing; e.g. 90 seconds becomes
        // 90000 ms, interpreted in the default time zone.
        return new DateTime(date * 1000L);
    }

    public String getText()
    {
        return text;
    }

    public String getTitle()
    {
        return title;
    }

    public Type getType()
    {
        // type must be non-null, since equals is called on it; any code not matched below yields
        // Unknown.
        if (type.equals("tsyn_ch"))
        {
            return Type.General;
        }
        else if (type.equals("tfor_chno"))
        {
            return Type.PrognosisNorth;
        }
        else if (type.equals("tout_chno"))
        {
            return Type.OutlookNorth;
        }
        else if (type.equals("tfor_chwe"))
        {
            return Type.PrognosisWest;
        }
        else if (type.equals("tout_chwe"))
        {
            return Type.OutlookWest;
        }
        else if (type.equals("tfor_chti"))
        {
            return Type.PrognosisSouth;
        }
        else if (type.equals("tout_chti"))
        {
            return Type.OutlookSouth;
        }
        else
        {
            return Type.Unknown;
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Field order here must match the Parcel constructor exactly, since a Parcel carries no
        // field names.
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.author);
        dest.writeLong(this.date);
    }

    protected TextPrognosisModel(Parcel in)
    {
        this.type = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.author = in.readString();
        this.date = in.readLong();
    }

    /**
     * Parcelable creator
     */
    public static final Parcelable.Creator<TextPrognosisModel> CREATOR = new Parcelable.Creator<TextPrognosisModel>()
    {
        @Override
        public TextPrognosisModel createFromParcel(Parcel source)
        {
            return new TextPrognosisModel(source);
        }

        @Override
        public TextPrognosisModel[] newArray(int size)
        {
            return new TextPrognosisModel[size];
        }
    };
}
