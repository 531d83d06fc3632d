/*
 * Shows a fixed, non-interactive map centred on the location carried by an IM message, with the
 * given user's avatar loaded into the screen. initView reads the message and user from the start
 * intent and adds a map fragment. Once the map is ready, location permission is requested, then
 * the device location settings are checked, then the last known location is fetched, with a live
 * update stream as the fallback when none is known. These steps hand off to
 * moveMapToMessageLocation. It prefers coordinates in the message attachment, then ones saved in
 * the message's local extension, and otherwise derives a point 1 or 2 km from the device location
 * and saves it on the message.
 */
package com.talvovo.live.ui.news_detail.map;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.text.format.DateUtils.HOUR_IN_MILLIS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.location.Location;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.talvovo.baselib.mvpframe.BaseActivity;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.PermissionUtils;
import com.talvovo.baselib.utils.ScreenUtils;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ActivityLocationBinding;
import com.talvovo.live.im.custom_attachment.LocationAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import event.MessageFailedEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as the map fragment's ready callback through getMapAsync in initView.
 */
public class LocationActivity extends BaseActivity<ActivityLocationBinding> implements OnMapReadyCallback {
    private static final String EXTRA_IM_MESSAGE = "im_message";
    private static final String EXTRA_USER = "user";
    /**
     * Request code that ties the location-settings resolution dialog to its result in
     * onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1234;
    /**
     * Camera zoom used for every move of the map to the message point.
     */
    private static final int ZOOM_LEVEL = 13;

    private FusedLocationProviderClient locationClient;
    private IMMessage message;
    private UserBean user;
    private GoogleMap map;
    /**
     * Last device fix; stays null until a last-location lookup or an update delivers one, and is
     * kept when a later lookup fails or returns nothing.
     */
    private Location lastLocation = null;
    /**
     * Held so onDestroy can remove the update stream started by requestLocationUpdates; null if
     * that method never reached the request.
     */
    private LocationCallback locationCallback;

    /**
     * The message goes in as a Serializable and the user as a Parcelable, matching how initView
     * reads them back.
     */
    public static void start(Context context, IMMessage message, UserBean user) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra(EXTRA_IM_MESSAGE, message);
        intent.putExtra(EXTRA_USER, user);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        message = (IMMessage) getIntent().getSerializableExtra(EXTRA_IM_MESSAGE);
        // Without a message there is nothing to show, so the screen closes before any map or
        // location work starts.
        if (message == null) {
            finish();
            return;
        }

        user = getIntent().getParcelableExtra(EXTRA_USER);
        // The user is needed later for the avatar, so a missing one also closes the screen.
        if (user == null) {
            finish();
            return;
        }

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // The map fragment is created here and added to fl_container; getMapAsync reports back
        // through onMapReady once the map can be used.
        SupportMapFragment mapFragment = new SupportMapFragment();
        mapFragment.getMapAsync(this);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, mapFragment)
                .commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initAfterCreate() {
        adjustMapHeight();

        binding.toolbar.getRoot().setBackgroundColor(Color.TRANSPARENT);
    }

    // 将顶部占位视图的高度设为状态栏高度
    private void adjustMapHeight() {
        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(layoutParams);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Kept for moveMapToMessageLocation, which runs only after the permission and settings
        // steps started below, so map is set before it is used.
        map = googleMap;

        // Zoom controls and zoom, scroll and rotate gestures are all turned off, so the user
        // cannot move the camera away from the point it is placed on.
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);

        // Either fine or coarse access is enough for the later steps, which stop only when both
        // are missing.
        PermissionUtils.requestActivityPermissions(this, granted -> onLocationPermissionResult(granted),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        );
    }

    private void onLocationPermissionResult(boolean granted) {
        if (granted) {
            checkLocationSettingsForLastLocation();
        } else {
            // On refusal only a toast is shown; the camera is never moved and no avatar is loaded.
            ToastUtils.show(R.string.location_map_location_permission_declined);
        }
    }

    //------------------------------------------- Last Location -------------------------------------------

    private void checkLocationSettingsForLastLocation() {
        // Asks whether device settings can serve a high-accuracy request; the one-hour interval
        // and one-second fastest interval only describe the request for this check, and no updates
        // are started here.
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setFastestInterval(1000)
                        .setInterval(HOUR_IN_MILLIS))
                .build();

        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequest);
        // Both listeners are bound to this activity, so they are dropped if it stops before the
        // task finishes.
        task.addOnSuccessListener(this, this::onSettingsSatisfied)
                .addOnFailureListener(this, this::onSettingsResolutionFailed);
    }

    @SuppressLint("MissingPermission")
    private void onSettingsSatisfied(LocationSettingsResponse response) {
        // Returns only when both fine and coarse access are missing; one granted permission is
        // enough to continue.
        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {
            return;
        }
        // The last known location can be null even on success, which handleLastLocationTask turns
        // into a live request.
        locationClient.getLastLocation().addOnCompleteListener(this, task -> handleLastLocationTask(task));
    }

    private void handleLastLocationTask(Task<Location> task) {
        if (task.isSuccessful()) {
            // Without a known last location, fall back to requesting location updates
            if (task.getResult() != null) {
                lastLocation = task.getResult();
            }
            // With no fix from this lookup or an earlier one, a live update stream is started and
            // the map move waits for its first fix.
            if (lastLocation == null) {
                requestLocationUpdates();
                return;
            }
            moveMapToMessageLocation();
        } else {
            // A failed lookup still uses a fix kept from an earlier lookup, if any; otherwise it
            // falls back to live updates like the null case.
            if (lastLocation == null) {
                requestLocationUpdates();
                return;
            }
            moveMapToMessageLocation();
        }

    }

    /**
     * Picks the camera target in a fixed order: attachment coordinates, then the lat and lon
     * entries of the local extension, then a random point near lastLocation that is stored on the
     * message.
     */
    private void moveMapToMessageLocation() {
        LocationAttachment locationAttachment = (LocationAttachment) message.getAttachment();
        // The attachment holds coordinates as strings; both must be non-empty, and
        // Double.parseDouble throws on text that is not a number.
        if (!TextUtils.isEmpty(locationAttachment.latitude) && !TextUtils.isEmpty(locationAttachment.longitude)) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(locationAttachment.latitude), Double.parseDouble(locationAttachment.longitude)), ZOOM_LEVEL));
        } else {
            Map<String, Object> localExtension = message.getLocalExtension();
            if (localExtension != null && localExtension.containsKey("lat") && localExtension.containsKey("lon")) {
                // The stored entries are cast to Double, which matches the boxed doubles put in
                // below.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((Double) localExtension.get("lat"), (Double) localExtension.get("lon")), ZOOM_LEVEL));
            } else {
                // With no device fix there is no point to derive, so the method returns without
                // moving the camera or loading the avatar.
                if (lastLocation == null) {
                    return;
                }

                // Distance and angle come from randomInRange, so the point is 1 or 2 km away; see
                // randomOffsetCoordinates for the degree maths.
                double[] doubles = randomOffsetCoordinates(1, 3, lastLocation.getLatitude(), lastLocation.getLongitude());
                if (localExtension == null) {
                    localExtension = new HashMap<>();
                }
                // Index 0 is latitude and index 1 longitude, the order randomOffsetCoordinates
                // returns.
                localExtension.put("lat", doubles[0]);
                localExtension.put("lon", doubles[1]);
                // The point is written back to the message's local extension and passed to
                // MsgService.updateIMMessage, so later calls that read the extension find lat and
                // lon and reuse it instead of drawing a new point; the message is then posted on
                // the default EventBus as a MessageFailedEvent.
                message.setLocalExtension(localExtension);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new MessageFailedEvent(message));

                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((Double) localExtension.get("lat"), (Double) localExtension.get("lon")), ZOOM_LEVEL));
            }
        }

        // Reached only after the camera has moved; user.screenName is passed as the image source,
        // with the same placeholder for loading and error.
        ImageLoader.INSTANCE.loadUrlWithPlaceholders(this, user.screenName, binding.vipAvatarImage, R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);

    }

    /**
     * Starts a two-second, high-accuracy update stream that its first usable fix ends; callbacks
     * run on the main looper, so the map can be moved from them directly.
     */
    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {
            return;
        }
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setFastestInterval(1000)
                .setInterval(2000);
        locationClient.requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A result without a fix does not stop the stream; the map is still placed from
                // attachment or stored coordinates, or from lastLocation if set.
                if (locationResult == null || locationResult.getLastLocation() == null) {
                    moveMapToMessageLocation();
                    return;
                }
                // Removing this callback after the first fix makes the stream a one-shot request.
                locationClient.removeLocationUpdates(this);
                lastLocation = locationResult.getLastLocation();
                moveMapToMessageLocation();
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {

            }

        }, Looper.getMainLooper());
    }


    /**
     * Only a resolvable failure opens the system dialog; other failures, and a failure to send its
     * intent, leave the camera unmoved.
     */
    private void onSettingsResolutionFailed(Exception exception) {
        if (exception instanceof ResolvableApiException) {
            // Show the dialog by calling startResolutionForResult() and check the result in onActivityResult().
            try {
                ResolvableApiException resolvable = (ResolvableApiException) exception;
                resolvable.startResolutionForResult(LocationActivity.this, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException e) {
                // Ignore the error.
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the dialog's result code, the settings are checked again, and that second check
        // decides what happens next.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                checkLocationSettingsAfterResolution();
                break;
        }
    }

    //------------------------------------------- Update Location -------------------------------------------

    private void checkLocationSettingsAfterResolution() {
        // Same request as the first check, but results go to the after-resolution handlers, so a
        // second failure places the map with what is known instead of opening the dialog again.
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setFastestInterval(1000)
                        .setInterval(HOUR_IN_MILLIS))
                .build();

        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequest);
        task.addOnSuccessListener(this, this::onResolvedSettingsSatisfied)
                .addOnFailureListener(this, this::onResolvedSettingsFailed);
    }

    @SuppressLint("MissingPermission")
    private void onResolvedSettingsSatisfied(LocationSettingsResponse response) {
        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {
            return;
        }
        // Looks up the last location again now that settings may have changed.
        locationClient.getLastLocation().addOnCompleteListener(this, this::handleLastLocationResult);
    }

    private void onResolvedSettingsFailed(Exception exception) {
        // Still tries to place the map: stored message coordinates work without a device fix, and
        // the random point only needs lastLocation from an earlier step.
        moveMapToMessageLocation();
    }

    /**
     * Unlike handleLastLocationTask, an unsuccessful task here does nothing.
     */
    private void handleLastLocationResult(Task<Location> task) {
        if (task.isSuccessful()) {
            // A non-null result replaces lastLocation and moves the map; a null one keeps any
            // earlier fix or falls back to live updates.
            if (task.getResult() != null) {
                lastLocation = task.getResult();
                if (lastLocation == null) {
                    requestLocationUpdates();
                    return;
                }
                moveMapToMessageLocation();
            } else {
                if (lastLocation == null) {
                    requestLocationUpdates();
                    return;
                }
                moveMapToMessageLocation();
            }
        }
    }

    /**
     * Returns an int from start up to end - 1, since Math.random() is below 1 and the cast
     * truncates: for 1 and 3, values in [1, 3) truncate to 1 or 2; for 1 and 360, to 1 through
     * 359.
     */
    private int randomInRange(int start, int end) {
        return (int) (Math.random() * (end - start) + start);
    }

    /**
     * Moves a point by a whole-kilometre distance in a random direction, treating a degree of
     * latitude as 111 km and scaling the longitude step by 1 / cos(latitude). Example: 2 km at 90
     * degrees from latitude 60 gives about 0 latitude change and 2 / (111 × 0.5) ≈ 0.036 degrees
     * of longitude. Near latitude ±90 the cosine approaches zero and the longitude change grows
     * very large.
     */
    private double[] randomOffsetCoordinates(int range_a_km, int range_b_km, double latitude, double longitude) {
        int randomDistance = this.randomInRange(range_a_km, range_b_km);
        int randomAngel = this.randomInRange(1, 360);
        // 随机角度转换为弧度
        double random = Math.PI * randomAngel / 180.0d;
        // 经度差值 = 距离 * sinθ / (每度公里数(111) * cos(纬度度数 * PI / 180))
        // 获取经度差值
        double diffLon = randomDistance * Math.sin(random) / (111d * Math.cos(Math.PI * latitude / 180.0d));
        // 获取纬度差值
        double diffLat = randomDistance * Math.cos(random) / 111d;
        // 获取新经度
        double newLon = longitude + diffLon;
        // 获取新纬度
        double newLat = latitude + diffLat;

        return new double[]{newLat, newLon};
    }

    @Override
    protected void onDestroy() {
        // locationCallback is set only once requestLocationUpdates reaches its request, so this
        // removes a stream that may still be running when the screen closes.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public ActivityLocationBinding createBinding() {
        return ActivityLocationBinding.inflate(getLayoutInflater());
    }
}
