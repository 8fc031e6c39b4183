/*
 * Content row that steps through parallel key and value arrays, showing the pair at the current
 * index.
 */
package ch.quadevel.android.models.viewmodels;

public class DetailToggleViewModel extends DetailContentViewModel {

    private int mCurIndex = 0;
    private int maxIndex = 0;
    private String[] mKeysArray;
    private String[] mValuesArray;

    public DetailToggleViewModel(Type type) {
        super(type);
    }

    /**
     * Replaces the parent's stored key; setContent must run first, since the arrays are null
     * before that.
     */
    @Override
    public String getKey() {
        return mKeysArray[mCurIndex];
    }

    @Override
    public String getValue() {
        return mValuesArray[mCurIndex];
    }

    /**
     * Example: three keys and three values give maxIndex 2, while two keys and three values throw
     * before anything is stored.
     */
    public DetailToggleViewModel setContent(String[] keysArray, String[] valuesArray) {
        if (keysArray.length != valuesArray.length) {
            throw new ArrayIndexOutOfBoundsException("Keys and values array must have same length");
        }
        this.mKeysArray = keysArray;
        this.mValuesArray = valuesArray;
        this.maxIndex = keysArray.length - 1;
        return this;
    }

    /**
     * Only the upper end is clamped: with maxIndex 2, index 5 becomes 2.
     */
    public void setCurIndex(int index) {
        this.mCurIndex = index;
        if (this.mCurIndex > this.maxIndex) {
            this.mCurIndex = this.maxIndex;
        }
    }

    /**
     * Wraps around: with maxIndex 2, index 2 goes back to 0.
     */
    public void toggle() {
        mCurIndex++;
        if (mCurIndex > maxIndex) {
            mCurIndex = 0;
        }
    }
}
