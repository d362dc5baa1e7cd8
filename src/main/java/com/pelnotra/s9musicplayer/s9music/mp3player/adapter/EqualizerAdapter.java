/*
 * Shows equalizer presets as RecyclerView rows built in code rather than inflated.
 * onCreateViewHolder stacks an icon above a name inside an EqualizerViewHolder. onBindViewHolder
 * paints each row from the preset list, selectedPosition and the enabled flag. Each bind attaches
 * an EqualizerClickListener, which updates selectedPosition, rebinds every row and tells the
 * EqualizerItemListener. The two setters change state without redrawing, so callers must notify
 * the adapter themselves.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmView_TextViewLatoRegular;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.EqualizerSelect;

import java.util.ArrayList;

/**
 * Equalizer presets, entry 0 being the custom one. The selected entry's name is blue and its views
 * are in the selected state; all rows are dimmed while the equalizer is off. Position -1 selects
 * nothing.
 */
public class EqualizerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list by reference, so changes made to it show after the next notify.
     */
    private ArrayList<EqualizerSelect> presets;
    EqualizerItemListener listener;
    /**
     * Package-private so EqualizerClickListener can drop taps while it is false.
     */
    boolean enabled;
    private int selectedPosition;

    public EqualizerAdapter(Context context, ArrayList<EqualizerSelect> presets, EqualizerItemListener listener, boolean enabled, int selectedPosition) {
        this.context = context;
        this.presets = presets;
        this.listener = listener;
        this.enabled = enabled;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Does not notify.
     */
    public void setEqualizerEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Does not notify.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * True when a device preset, not the custom entry 0, is selected.
     */
    public boolean isPresetSelected() {
        // Only 0 counts as not a preset, so with selectedPosition -1, where nothing is selected,
        // this still returns true.
        return selectedPosition != 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // At density 2.0 this gives 16 px of padding on every side, and the name gets 8 px above
        // it.
        int padding = dp(8);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        row.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));
        CusotmView_TextViewLatoRegular nameText = new CusotmView_TextViewLatoRegular(context);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nameText.setPadding(0, padding / 2, 0, 0);
        row.addView(nameText);
        return new EqualizerViewHolder(this, row, icon, nameText);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EqualizerViewHolder holder = (EqualizerViewHolder) viewHolder;
        boolean selected = position == selectedPosition;
        holder.icon.setImageResource(presets.get(position).getImg_icon());
        holder.nameText.setText(presets.get(position).getName());
        holder.nameText.setTextColor(context.getResources().getColor(selected ? R.color.blue_68c3ff : R.color.white));
        holder.itemView.setSelected(selected);
        // Disabled rows drop to 30% opacity but remain bound and clickable; the click listener
        // itself checks enabled.
        holder.itemView.setAlpha(enabled ? 1f : 0.3f);
        holder.itemView.setOnClickListener(new EqualizerClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    private int dp(int value) {
        // The cast truncates: 8 dp at density 1.5 gives 12, while 5 dp at 1.5 gives 7.5, which
        // becomes 7.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
