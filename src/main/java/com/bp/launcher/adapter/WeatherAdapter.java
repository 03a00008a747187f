/*
 * Shows forecasts in cells that share NotifyGridAdapter's layout. Each cell gets a square icon,
 * sized from the weather_icon_size dimension and loaded from the forecast's icon URL, plus a
 * two-line caption.
 */
package com.bp.launcher.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.launcher.model.weather.Forecast;
import com.bp.util.ImageUtil;

import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

public class WeatherAdapter extends RecyclerView.Adapter<NotifyGridAdapter.Holder> {
    /**
     * Held as given, not copied.
     */
    private final List<Forecast> forecasts;

    public WeatherAdapter(List<Forecast> forecasts, String iconPrefix) {
        this.forecasts = forecasts;
    }

    @Override
    public int getItemCount() {
        return forecasts.size();
    }

    @Override
    public NotifyGridAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return NotifyGridAdapter.Holder.inflate(parent, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onBindViewHolder(NotifyGridAdapter.Holder holder, int position) {
        Forecast forecast = forecasts.get(position);
        int size = holder.itemView.getResources().getDimensionPixelSize(R.dimen.weather_icon_size);
        holder.image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        ImageUtil.loadImage(holder.image, forecast.getIconUrl());
        // A day "Mon" with low 12 and high 20 reads Mon, then 12°/20° on the next line.
        holder.title.setText(forecast.day + "\n" + forecast.low + "°/" + forecast.high + "°");
    }
}
