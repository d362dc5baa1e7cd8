/*
 * Runs the equalizer screen: a five-point line chart of band levels, a horizontal list holding a
 * custom entry and the device's presets, bass and virtualizer dials, an on/off switch and a music
 * volume bar. onCreateView binds the views, setupEqualizer builds the chart and list and restores
 * the service's current effect state, and applyEnabledState then styles everything for the saved
 * setting. Chart gestures edit the custom entry at index 0, whose levels reach the service through
 * applyPreset when a point is released, while list taps go through EqualizerPresetClickListener.
 * Volume changes are watched through a content observer registered during setup.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.Config;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.EqualizerAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CusotmViews_TextViewLatoBold;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomView_Croller;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.EqualizerSelect;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.ui_service.Service_MusicPlayer;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AppSettings;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.OnPointDragListener;

@SuppressLint("ValidFragment")
public class EqualizerFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    OnPointDragListener {

  private SwitchCompat activeSwitch;

  private CusotmViews_TextViewLatoBold activeLabel;

  private EqualizerAdapter equalizerAdapter;

  private View rootView;

  private CustomView_Croller bassCroller;
  private CustomView_Croller virtualizerCroller;

  private RecyclerView equalizerList;
  /**
   * Index 0 is always the custom entry; device presets follow from index 1, in the order the
   * platform equalizer reports them.
   */
  ArrayList<EqualizerSelect> equalizerItems;

  LineChartView chart;
  LineChartData chartData;

  /**
   * Divisor in onPointDragged that converts a drag distance into band level units against the
   * chart's 2400 vertical span.
   */
  float chartRange;

  SeekBar volumeSeekBar;

  /**
   * Set in setupEqualizer; VolumeSeekBarListener writes the music stream volume through it.
   */
  AudioManager audioManager;

  private VolumeObserver volumeObserver;
  private ImageView backgroundView;

  private Context context;

  /**
   * One label per chart point; the chart loops use a fixed count of 5 that must match this length.
   */
  private String[] bandLabels = {"60Hz", "230Hz", "910Hz", "3.6kHz", "14kHz"};

  ActionCallback callback;

  /**
   * Must run after bindViews, since every view field it touches is set there.
   */
  private void setupEqualizer() {
    final boolean isEqualizerEnabled = AppSettings.isEqualizerEnabled(getContext());
    activeSwitch.setChecked(isEqualizerEnabled);
    // The listener is attached after setChecked, so restoring the saved state doesn't fire
    // onCheckedChanged.
    activeSwitch.setOnCheckedChangeListener(this);

    equalizerList.setHasFixedSize(true);
    GridLayoutManager layoutManager = new GridLayoutManager(context, 1,
        GridLayoutManager.HORIZONTAL, false);

    equalizerList.setLayoutManager(layoutManager);
    equalizerItems = new ArrayList<>();
    // Builds chartData here, before the restore block further down reads its line.
    setupChart();
    // The first entry is the user's custom band setup, there even when no presets can be read
    equalizerItems.add(new EqualizerSelect(R.drawable.shape_level_equalizer_item_flat,
        getContext().getResources().getString(R.string.custom), false,
        false, new int[]{0, 0, 0, 0, 0}));
    Equalizer equalizer = null;
    try {
      // A temporary equalizer on audio session 0 with priority 100 is used only to read preset
      // names and levels; it is disabled and released at the end of this method. If any step
      // throws, the list keeps just the custom entry.
      equalizer = new Equalizer(100, 0);
      equalizer.setEnabled(true);
      short number = equalizer.getNumberOfPresets();

      String[] presetNames = new String[number];
      for (short i = 0; i < number; i++) {
        presetNames[i] = equalizer.getPresetName(i);
      }
      // Icons are matched to presets by index; presets past the tenth get no icon.
      ArrayList<Integer> icons = new ArrayList<>();
      icons.add(R.drawable.shape_level_equalizer_item_normal);
      icons.add(R.drawable.shape_level_equalizer_item_classical);
      icons.add(R.drawable.shape_level_equalizer_item_dance);
      icons.add(R.drawable.shape_level_equalizer_item_flat);
      icons.add(R.drawable.shape_level_equalizer_item_folk);
      icons.add(R.drawable.shape_level_equalizer_item_heavy_metal);
      icons.add(R.drawable.shape_level_equalizer_item_hip_hop);
      icons.add(R.drawable.shape_level_equalizer_item_jazz);
      icons.add(R.drawable.shape_level_equalizer_item_pop);
      icons.add(R.drawable.shape_level_equalizer_item_rock);

      for (int i = 0; i < number; i++) {
        EqualizerSelect model = new EqualizerSelect();
        model.setName(presetNames[i]);
        int[] values = new int[5];
        Log.e("FragmentEqualizer", "AAA: " + presetNames[i]);
        // Applying each preset to the temporary equalizer is how its five band levels are read
        // back.
        equalizer.usePreset((short) i);
        for (short j = 0; j < 5; j++) {
          Log.e("FragmentEqualizer", "AAA: " + equalizer.getBandLevel(j));
          values[j] = equalizer.getBandLevel(j);
        }
        model.setValue(values);
        if (i < icons.size())
          model.setImg_icon(icons.get(i));
        equalizerItems.add(model);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    equalizerAdapter = new EqualizerAdapter(getContext(), equalizerItems, new EqualizerPresetClickListener(this), false, -1);
    equalizerAdapter.setEqualizerEnabled(isEqualizerEnabled);
    equalizerList.setAdapter(equalizerAdapter);

    bassCroller.setActivated(false);
    virtualizerCroller.setActivated(false);

    audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

    if (audioManager != null) {
      // The bar's range is the stream's own maximum, so progress maps one to one onto volume
      // steps.
      volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
      volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

    volumeObserver = new VolumeObserver(this, new Handler());
    // Registered on the application context with descendants included; onDestroyView and onDestroy
    // unregister it.
    getActivity().getApplicationContext().getContentResolver()
        .registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);

    // Restores the screen from the service only when its equalizer exists and is enabled: the
    // entry whose name matches the service's model is selected, scrolled to and animated into the
    // chart.
    if (Service_MusicPlayer.getInstance() != null
        && Service_MusicPlayer.getInstance().getEqualizer() != null) {
      if (Service_MusicPlayer.getInstance().getEqualizer().getEnabled()) {
        if (Service_MusicPlayer.getInstance().getEqualizerModel() != null) {
          if (Service_MusicPlayer.getInstance().getEqualizerModel().getNameEqualizerModel() != null) {
            if (equalizerItems != null && equalizerItems.size() > 0) {
              for (int i = 0; i < equalizerItems.size(); i++) {
                if (equalizerItems.get(i).getName()
                    .equals(Service_MusicPlayer.getInstance().getEqualizerModel().getNameEqualizerModel())) {
                  equalizerAdapter.setSelectedPosition(i);
                  equalizerAdapter.notifyItemChanged(i);
                  // Moves each chart point toward the matched entry's level; startDataAnimation
                  // below animates the change over 250 ms.
                  Line line = chartData.getLines().get(0);
                  for (int j = 0; j < bandLabels.length; j++) {
                    line.getValues().get(j).setTarget(
                        line.getValues().get(j).getX(), equalizerItems.get(i).getValue()[j]);
                  }
                  equalizerList.scrollToPosition(i);
                  chart.startDataAnimation(250L);
                  break;
                }
              }
            }
          }
          if (Service_MusicPlayer.getInstance().getBassBoost() != null) {
            // Scales the effect's rounded strength by 40/1000 onto the dial: a strength of 500
            // gives 500 * 40 / 1000 = 20. Integer math drops fractions, so 1020 gives 40.
            bassCroller.setProgress(Service_MusicPlayer.getInstance().getBassBoost().getRoundedStrength() * 40 / 1000);
          }
          if (Service_MusicPlayer.getInstance().getVirtualizer() != null) {
            virtualizerCroller.setProgress(Service_MusicPlayer.getInstance().getVirtualizer().getRoundedStrength() * 40 / 1000);
          }
        }
      }
    }

    // Dial listeners are attached only after the restored progress is set, so no listener from
    // this fragment sees the restore.
    bassCroller.setOnCrollerChangeListener(new BassCrollerListener(this));

    virtualizerCroller.setOnCrollerChangeListener(new VirtualizerCrollerListener(this));

    // Turns off and releases the temporary reader created above; the service's effects are
    // separate objects.
    if (equalizer != null) {
      equalizer.setEnabled(false);
    }

    if (equalizer != null) {
      equalizer.release();
    }
  }

  /**
   * Passes position - 1 because list index 0 is the custom entry: the custom entry becomes -1 and
   * list index 3 becomes preset 2. Does nothing without a model or a running service.
   */
  final void applyPreset(EqualizerSelect model, int position) {
    if (model != null && Service_MusicPlayer.getInstance() != null) {
      Service_MusicPlayer.getInstance().applyEqualizerPreset(model, position - 1);
    }
  }

  private void bindViews() {
    ImageView imageView = rootView.findViewById(R.id.img_frm_equalizer__img_back);
    backgroundView = rootView.findViewById(R.id.img_frm_equalizer__background_view2);
    // Only the back image gets this fragment as its click listener; onClick handles its id.
    imageView.setOnClickListener(this);
    equalizerList = rootView.findViewById(R.id.rcv_frm_equalizer__list_equalizer);
    activeSwitch = rootView.findViewById(R.id.sw_frm_equalizer__sw_active);
    activeLabel = rootView.findViewById(R.id.tv_frm_equalizer__active_on_off);
    chart = rootView.findViewById(R.id.chart_frm_equalizer__chart_equalizer);
    bassCroller = rootView.findViewById(R.id.croller_frm_equalizer__bass);
    virtualizerCroller = rootView.findViewById(R.id.croller_frm_equalizer__chess);
    volumeSeekBar = rootView.findViewById(R.id.seek_frm_equalizer__volume);
  }

  private void setupChart() {
    List<AxisValue> axisValues = new ArrayList<>();
    List<PointValue> values = new ArrayList<>();
    // Five points at x = 0..4, all at level 0, each labeled from bandLabels.
    for (float i = 0; i < 5; i++) {
      values.add(new PointValue(i, 0f));
      axisValues.add(new AxisValue(i).setLabel(bandLabels[(int) i]));
    }
    Line line = new Line(values);
    line.setColor(getResources().getColor(R.color.white)).setCubic(true);

    List<Line> lines = new ArrayList<>();
    lines.add(line);

    chartData = new LineChartData(lines);
    chartData.setAxisXBottom(new Axis(axisValues).setHasLines(true));

    chartData.setValueLabelsTextColor(getResources().getColor(R.color.white));
    chartData.setValueLabelBackgroundEnabled(false);

    chartData.setAxisYLeft(new Axis().setHasLines(false).setTextColor(0).setHasSeparationLine(false));

    chart.setLineChartData(chartData);
    chart.setViewportCalculationEnabled(false);

    // Window from x 0 to 4 and level 1200 down to -1200, a span of 2400 that onPointDragged scales
    // against; points are kept within ±900 inside it.
    Viewport v = new Viewport(0, 1200, 4, -1200);

    chart.setMaximumViewport(v);
    chart.setCurrentViewport(v);
    chart.setZoomType(ZoomType.HORIZONTAL);
    chart.setZoomEnabled(false);

    ViewTreeObserver vto = chart.getViewTreeObserver();
    // LayoutReadyListener receives this fragment and runs on the chart's global layout passes.
    vto.addOnGlobalLayoutListener(new LayoutReadyListener(this));
  }

  /**
   * The released band is skipped because onPointDragged already stored it from the clamped target;
   * the other bands take the line's current y, truncated to int, and the custom entry then reaches
   * the service as index -1.
   */
  @Override
  public void onPointReleased(int band) {
    // Copy the chart's band levels, except the given one, into the custom entry and apply it
    Line line = chartData.getLines().get(0);
    for (int j = 0; j < 5; j++) {
      if (j != band) {
        equalizerItems.get(0).getValue()[j] = (int) line.getValues().get(j).getY();
      }
    }
    applyPreset(equalizerItems.get(0), 0);
  }

  @Override
  public void onPointDragged(int band, int position, PointValue old, float newValue) {
    // Only the five band positions are accepted; anything else is ignored.
    if (position > 4 || position < 0) {
      return;
    }
    chart.cancelDataAnimation();
    Line line = chartData.getLines().get(0);
    // Scale the drag distance to the level range and keep the result within +/-900
    float offset = newValue * 2400 / chartRange;
    // Example: chartRange 600 and newValue 30 give 30 * 2400 / 600 = 120, added to the point's
    // current level; 850 + 120 = 970 is then clamped to 900.
    float update = line.getValues().get(position).getY() + offset;
    if (update > 900) {
      update = 900f;
    } else if (update < -900) {
      update = -900f;
    }
    line.getValues().get(position).setTarget(line.getValues().get(position).getX(), update);
    chart.animationDataFinished();

    // Only the stored custom value changes here. The service is updated through applyPreset in
    // onPointReleased.
    equalizerItems.get(0).getValue()[position] = (int) (update);
  }

  public void setCallback(ActionCallback callback) {
    this.callback = callback;
  }

  /**
   * Styles the screen for the on or off state without touching the service or the saved setting:
   * the label, line color, list, chart and both dials.
   */
  public void applyEnabledState(boolean isEnabled) {
    Line line = chartData.getLines().get(0);
    if (isEnabled) {
      activeLabel.setText(getResources().getString(R.string.common_on));
      line.setColor(getContext().getResources().getColor(R.color.white));
    } else {
      activeLabel.setText(getResources().getString(R.string.common_off));
      line.setColor(getContext().getResources().getColor(R.color.white_30));
    }
    // Every entry is marked inactive, whatever the new state.
    for (EqualizerSelect model : equalizerItems) {
      model.setActive(false);
    }
    if (equalizerAdapter != null) {
      equalizerAdapter.setEqualizerEnabled(isEnabled);
      equalizerAdapter.notifyDataSetChanged();
    }
    chart.setEnabledQualizer(isEnabled);
    chart.invalidate();

    // The dials accept changes only while enabled.
    virtualizerCroller.setCanChange(isEnabled);
    bassCroller.setCanChange(isEnabled);
    if (!isEnabled) {
      bassCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_30));
      bassCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white_30));
      bassCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_5033aaff));
      bassCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_5033aaff));
      bassCroller.setLabelColor(getContext().getResources().getColor(R.color.white_30));

      virtualizerCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_30));
      virtualizerCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white_30));
      virtualizerCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_5033aaff));
      virtualizerCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_5033aaff));
      virtualizerCroller.setLabelColor(getContext().getResources().getColor(R.color.white_30));
    } else {
      bassCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_EDEDED));
      bassCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white));
      bassCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_33aaff));
      bassCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_33aaff));
      bassCroller.setLabelColor(getContext().getResources().getColor(R.color.white));

      virtualizerCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_EDEDED));
      virtualizerCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white));
      virtualizerCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_33aaff));
      virtualizerCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_33aaff));
      virtualizerCroller.setLabelColor(getContext().getResources().getColor(R.color.white));
    }
  }

  @Override
  public void onPointTouched(int band) {
    // Touches that arrive before setupEqualizer has created the adapter are ignored.
    if (equalizerAdapter == null || equalizerList == null) {
      return;
    }
    // Editing the chart switches the selection back to the custom entry
    if (equalizerAdapter.isPresetSelected()) {
      equalizerAdapter.setSelectedPosition(0);
      equalizerAdapter.notifyDataSetChanged();
      equalizerList.scrollToPosition(0);
    }
  }

  @Override
  public void onPointTapped(int band, int position, PointValue old, float newValue) {
    // Out-of-range positions are ignored, as in onPointDragged.
    if (position > 4 || position < 0) {
      return;
    }
    chart.cancelDataAnimation();
    Line line = chartData.getLines().get(0);
    // Unlike a drag, a tap uses newValue directly as the level, clamped to ±900; -1000 becomes
    // -900.
    float update = newValue;
    if (update < -900) {
      update = -900F;
    } else if (update > 900) {
      update = 900f;
    }
    line.getValues().get(position).setTarget(line.getValues().get(position).getX(), update);
    // A 1 ms animation moves the point almost at once. The level is stored in the custom entry,
    // but this method doesn't call applyPreset.
    chart.startDataAnimation(1L);
    equalizerItems.get(0).getValue()[position] = (int) (update);
  }


  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The service effects change first, then the saved setting, then the screen styling; each of
    // the first two is skipped when its object is missing.
    if (Service_MusicPlayer.getInstance() != null) {
      Service_MusicPlayer.getInstance().setEffectsEnabled(isChecked);
    }
    if (getContext() != null) {
      AppSettings.setEqualizerEnabled(getContext(), isChecked);
    }
    applyEnabledState(isChecked);
  }

  @Override
  public void onClick(View v) {
    // ClickThrottle gates rapid repeat taps; the back image runs a CallbackRunner for this
    // fragment after 100 ms.
    if (ClickThrottle.isClickAllowed()) {
      switch (v.getId()) {
        case R.id.img_frm_equalizer__img_back:
          new Handler().postDelayed(new CallbackRunner(this), 100);
          break;
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Kept for the list's layout manager in setupEqualizer.
    context = getActivity();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Order matters: views are bound before setupEqualizer uses them, and applyEnabledState needs
    // the chartData and list built there.
    rootView = inflater.inflate(R.layout.fragment_equalizer_layout, container, false);
    bindViews();
    setupEqualizer();
    try {
      // Failures while styling or setting the background are logged, and the view is still
      // returned.
      applyEnabledState(AppSettings.isEqualizerEnabled(getContext()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      if (MainActivity.getInstance() != null && MainActivity.getInstance().getBackgroundBitmap() != null) {
        backgroundView.setImageBitmap(MainActivity.getInstance().getBackgroundBitmap());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    Config.cc();

    return rootView;
  }

  @Override
  public void onDestroy() {
    // The observer is unregistered in both onDestroyView and onDestroy, each time only if it was
    // created.
    if (volumeObserver != null) {
      getContext().getContentResolver().unregisterContentObserver(volumeObserver);
    }
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    if (volumeObserver != null) {
      getContext().getContentResolver().unregisterContentObserver(volumeObserver);
    }
    super.onDestroyView();
  }
}
