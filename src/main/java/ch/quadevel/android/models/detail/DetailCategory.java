/*
 * Mutable holder for one detail section, naming its category, title and field list along with
 * expanded and enabled flags that start false.
 */
package ch.quadevel.android.models.detail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailCategory implements Serializable
{
    public enum Category
    {
        Forecast,
        Outlook,
        General,
        Wind,
        Sun,
        Pollen,
        Warnings,
        Pollutants,
        Leisure,
        Nearby,
        Share,
        Global
    }

    private Category mCategory;
    private String mTitle;
    /**
     * Starts as an empty list; getFields hands back this same list, so callers adding to it change
     * the category directly.
     */
    private List<DetailField> mFields = new ArrayList<>();
    private boolean mExpanded = false;
    private boolean mEnabled = false;

    public DetailCategory(Category category)
    {
        mCategory = category;
    }

    public Category getCategory()
    {
        return mCategory;
    }

    public List<DetailField> getFields()
    {
        return mFields;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public boolean isEnabled()
    {
        return mEnabled;
    }

    public boolean isExpanded()
    {
        return mExpanded;
    }

    public void setEnabled(boolean enabled)
    {
        mEnabled = enabled;
    }

    public void setExpanded(boolean expanded)
    {
        mExpanded = expanded;
    }

    public void setFields(List<DetailField> fields)
    {
        // Replaces the list reference rather than copying, so later changes to the passed list
        // show up here, and null is accepted.
        mFields = fields;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }
}
