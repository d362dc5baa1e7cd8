/*
 * Loads the clicked list entry into the chart and the service: each of the five points animates
 * over 250 ms to the entry's levels, then applyPreset sends the entry on with the position shifted
 * down by one. Every position takes the same path.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.EqualizerItemListener;

import lecho.lib.hellocharts.model.Line;

class EqualizerPresetClickListener implements EqualizerItemListener {

  final EqualizerFragment outer;

  EqualizerPresetClickListener(EqualizerFragment fragment) {
    outer = fragment;
  }

  @Override
  public void onItemClick(int position) {
    switch (position) {
      default:
        Line line = outer.chartData.getLines().get(0);
        for (int j = 0; j < 5; j++) {
          line.getValues().get(j).setTarget(
              line.getValues().get(j).getX(), outer.equalizerItems.get(position).getValue()[j]);
        }
        outer.chart.startDataAnimation(250L);
        outer.applyPreset(outer.equalizerItems.get(position), position);
        break;
    }
  }
}
