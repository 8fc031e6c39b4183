package ch.quadevel.android.models;

import flow.DataFlow;

import java.util.List;

import core.Unit;

import coroutines.Continuation;

/**
 * getAllFlow emits the category's items again whenever the adjustitem table changes.
 */
public interface AdjustItemDao {
    public abstract Object getAll(AdjustItemCategory category, Continuation<? super List<AdjustItem>> continuation);

    public abstract DataFlow getAllFlow(AdjustItemCategory category);

    public abstract Object insertAll(AdjustItem[] adjustItem, Continuation<? super Unit> continuation);

    public abstract Object updateAll(AdjustItem[] adjustItem, Continuation<? super Unit> continuation);
}
