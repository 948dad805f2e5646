package com.zenlerex.widget.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.cf.zenlerex.widget.presister.WidgetDataStore;
import com.cf.zenlerex.widget.widgets.data.ImageInfo;
import com.wk.theme.R;
import com.zenlerex.widget.utils.ImageLoader;
import com.zenlerex.widget.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import unnamed.ResultConsumer;

/**
 * Base of the holders whose layouts hold custom views. RemoteViews cannot inflate those, so the
 * layout is inflated as a normal view, bound, drawn into a bitmap at the widget size, and the
 * bitmap is handed on in a RemoteViews with one ImageView.
 */
public abstract class BaseWidgetHolder<T extends BaseWidgetConfig> extends WidgetViewHolder {
    private T config;
    private Map<String, Bitmap> bitmapCache = new HashMap<>();

    public BaseWidgetHolder(Context context, String key) {
        super(context, key);
    }

    public Object getConfig() {
        return config;
    }

    public Map<String, Bitmap> getBitmapCache() {
        return bitmapCache;
    }

    public boolean isRepeating() {
        return false;
    }

    /** Delay until the next render of an animating holder. */
    public long getRefreshInterval() {
        return 0L;
    }

    public int getWidth() {
        return getContext().getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_small_widget_width);
    }

    public int getHeight() {
        return getContext().getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_small_widget_height);
    }

    public abstract void bindView(T config, View view, Map<String, Bitmap> bitmaps);

    @Override
    public void loadData(String tag, ResultConsumer<Integer, Long, RemoteViews> callback) {
        // The widget's saved data carries its style; a widget without data uses the defaults.
        BaseWidgetConfig saved = JsonUtils.INSTANCE.fromJson2(WidgetDataStore.INSTANCE.getWidgetData(tag), BaseWidgetConfig.class);
        config = (T) (saved != null ? saved : new BaseWidgetConfig());
        List<ImageInfo> images = new ArrayList<>();
        images.add(new ImageInfo(config.getBackgroundImage(), 0, false, -1, -1));
        images.add(new ImageInfo(config.getBorderImage(), 0, false, -1, -1));
        for (String frame : config.getBgGifImages()) {
            images.add(new ImageInfo(frame, 0, false, -1, -1));
        }
        ImageLoader.INSTANCE.loadImages(getContext(), images, bitmaps -> {
            bitmapCache = new HashMap<>(bitmaps);
            callback.invoke(getLayoutId(), supportsAnimation() ? getRefreshInterval() : 0L, render());
            return Unit.INSTANCE;
        });
    }

    private RemoteViews render() {
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        bindView(config, view, bitmapCache);
        int width = getWidth();
        int height = getHeight();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        RemoteViews views = new RemoteViews(getContext().getPackageName(), R.layout.cf_widget_bitmap_layout);
        setRemoteBitmap(views, R.id.iv_widget_bitmap, bitmap);
        // a tap on the widget opens the app
        setRemoteClickIntent(getContext(), views, R.id.iv_widget_bitmap, 0, getContext().getPackageName(), 0);
        return views;
    }
}
