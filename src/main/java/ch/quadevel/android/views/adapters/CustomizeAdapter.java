/*
 * Binds a caller-owned list of customize models to two row kinds, chosen by model type: header and
 * footer rows show only a title, and every other row shows a title, a switch and a drag handle.
 * Switch toggles write straight into the models. A touch on the handle hands the row to the
 * caller's ItemTouchHelper, which performs the move; the adapter itself never reorders or copies
 * the list.
 */
package ch.quadevel.android.views.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ch.quadevel.android.R;
import ch.quadevel.android.models.viewmodels.CustomizeViewModel;

import java.util.List;

/**
 * The customize list: a row per category or value row with its on/off switch and a drag handle
 * (dragged through the touch helper), and text rows for the header and footer.
 */
public class CustomizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_ENTRY = 1;

    private final ItemTouchHelper touchHelper;
    /**
     * Held by reference, so the enabled flags set by the switches are visible to whoever owns the
     * list.
     */
    private final List<CustomizeViewModel> models;

    public CustomizeAdapter(ItemTouchHelper touchHelper, List<CustomizeViewModel> models) {
        this.touchHelper = touchHelper;
        this.models = models;
    }

    @Override
    public int getItemViewType(int position) {
        CustomizeViewModel.Type type = models.get(position).getType();
        // Any type other than Header or Footer gets an entry row with a switch.
        return type == CustomizeViewModel.Type.Header || type == CustomizeViewModel.Type.Footer ? TYPE_TEXT : TYPE_ENTRY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TEXT) {
            return new TextViewHolder(inflater.inflate(R.layout.cell_customize_text, parent, false));
        }
        return new EntryViewHolder(inflater.inflate(R.layout.cell_customize_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomizeViewModel model = models.get(position);
        // The holder class, not the model, decides how the row is bound; both come from
        // getItemViewType for the same position.
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).titleTV.setText(model.getTitle());
        } else {
            ((EntryViewHolder) holder).bind(model);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTV;

        TextViewHolder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
        }
    }

    /**
     * Not static, because the drag listener needs the adapter's touchHelper.
     */
    class EntryViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTV;
        final SwitchCompat enabledSwitch;
        final View dragHandle;

        @SuppressLint("ClickableViewAccessibility")
        EntryViewHolder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
            enabledSwitch = itemView.findViewById(R.id.enabledSwitch);
            dragHandle = itemView.findViewById(R.id.dragIV);
            dragHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The drag starts at the first touch on the handle rather than after a long
                    // press; with no touch helper the handle does nothing.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchHelper != null) {
                        touchHelper.startDrag(EntryViewHolder.this);
                    }
                    // Returning false leaves the event unconsumed, so the handle's other touch
                    // handling still sees it.
                    return false;
                }
            });
        }

        void bind(final CustomizeViewModel model) {
            titleTV.setText(model.getTitle());
            // The old listener belongs to the model this recycled row showed before; clearing it
            // first keeps setChecked from writing the new model's state into the old model.
            enabledSwitch.setOnCheckedChangeListener(null);
            enabledSwitch.setChecked(model.isEnabled());
            enabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    model.setEnabled(isChecked);
                }
            });
        }
    }
}
