package app.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.caverock.androidsvg.SVG;
import com.velmeren.api.entities.response.Location;
import com.velmeren.widget.CustomMapView;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

import app.mapmarker.MarkerTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * The image adapters of the binding component: loads images into image views, and a place's pin
 * onto a map, through the app's Glide request manager.
 */
public class ObservableFields {

    private final RequestManager requestManager;

    public ObservableFields(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Loads url into view. A placeholder drawable wins over a placeholder resource (0 = none);
     * thumbnail is a size multiplier for a quick first load (0 = none); cornerRadius rounds the
     * corners unless circleCrop is set; skipCache loads past the memory and disk caches.
     */
    public void loadImage(ImageView view, String url, Drawable placeholder, int placeholderRes,
            Drawable error, float thumbnail, float cornerRadius, boolean circleCrop,
            boolean centerCrop, boolean skipCache, RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> request = requestManager.load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        } else if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes);
        }
        if (error != null) {
            request = request.error(error);
        }
        if (thumbnail > 0f) {
            request = request.thumbnail(requestManager.load(url).sizeMultiplier(thumbnail));
        }
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (centerCrop) {
            transformations.add(new CenterCrop());
        }
        if (circleCrop) {
            transformations.add(new CircleCrop());
        } else if (cornerRadius > 0f) {
            transformations.add(new RoundedCorners((int) cornerRadius));
        }
        if (!transformations.isEmpty()) {
            request = request.transform(new MultiTransformation<>(transformations));
        }
        if (skipCache) {
            request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (listener != null) {
            request = request.listener(listener);
        }
        request.into(view);
    }

    public void setImageResource(ImageView view, int resource) {
        requestManager.load(resource).into(view);
    }

    public void setIcon(ImageView view, int resource) {
        view.setImageResource(resource);
    }

    /** Centres the map on location and pins it there with the SVG image at pinUrl. */
    public void bindLocation(CustomMapView mapView, Location location, String pinUrl) {
        if (location == null) {
            return;
        }
        GeoPoint point = new GeoPoint(location.getLatitude(), location.getLongitude());
        mapView.getController().setZoom(MAP_ZOOM);
        mapView.getController().setCenter(point);
        Marker marker = new Marker(mapView);
        marker.setPosition(point);
        requestManager.as(SVG.class).load(pinUrl).into(new MarkerTarget(marker, mapView));
    }

    private static final double MAP_ZOOM = 16.0;
}
