/*
 * Pairs a float value with integer x and y positions, which start at 0 until set; toString renders
 * e.g. Value = 2.5 - X:0 Y:0.
 */
package ch.quadevel.android.models.detail;

public class GraphDataPoint
{
    private float mValue;
    private int mX;
    private int mY;

    public GraphDataPoint(float value)
    {
        mValue = value;
    }

    public float getValue()
    {
        return mValue;
    }

    public int getX()
    {
        return mX;
    }

    public int getY()
    {
        return mY;
    }

    public void setValue(float mValue)
    {
        this.mValue = mValue;
    }

    public void setX(int x)
    {
        mX = x;
    }

    public void setY(int y)
    {
        mY = y;
    }

    @Override
    public String toString()
    {
        return "Value = " + getValue() + " - X:" + getX() + " Y:" + getY();
    }
}
