/*
 * Shows a map that cannot be panned or zoomed by touch, centered on the device's location, and
 * lays avatars of nearby users over it, with a pulsing radar while the list loads. Becoming
 * visible, or a throttled tap on ivLocation, runs requestLocationAndLoad, which asks for location
 * permission. refreshLocation then works through a settings check, the last known location and, if
 * there is none, a one-shot stream of location updates, all ending in updateMapWithLocation. That
 * method calls beginUserFetch, which asks the presenter for users, and results return through
 * onNearbyUsersLoaded or onNearbyUsersFailed. The loadingUsers, fetchPending and users fields tie
 * the network result to the radar animation, which renders the parked list when its cycle ends.
 */
package com.talvovo.live.ui.neaby;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.talvovo.baselib.mvpframe.BaseFrameFragment;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.PermissionUtils;
import com.talvovo.baselib.weight.RandomLayout;
import com.talvovo.live.R;
import com.talvovo.live.bean.NearbyRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.FragmentNearbyBinding;
import com.talvovo.live.databinding.MapUserPosAuchorBinding;
import com.talvovo.live.ui.other_info.OtherInfoActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;


public class NearbyFragment extends BaseFrameFragment<NearbyPresenter, NearbyModelImpl, FragmentNearbyBinding> implements NearbyContract.NearbyView,
        OnMapReadyCallback {

    /**
     * Zoom level passed to newLatLngZoom whenever the camera is moved to lastLocation.
     */
    private static final int DEFAULT_ZOOM = 13;

    /**
     * Null until onMapReady; while it is null, onVisible defers the refresh instead of running it.
     */
    private GoogleMap map;


    // Nearby fetch state
    private List<UserBean> users;
    /**
     * True when beginUserFetch was called with showLoadingUi; onNearbyUsersLoaded then parks the
     * list in users so the radar's end listener renders it, instead of rendering at once.
     */
    private boolean fetchPending;
    /**
     * Set in beginUserFetch and cleared on success or failure; while true, taps are ignored and
     * the radar pulse restarts instead of ending.
     */
    private boolean loadingUsers = false;


    /**
     * Main-thread handler for marker rendering and radar restarts; onDestroy clears all its
     * pending posts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the most recently started radar set, which is the one cancelLoadingAnimation
     * stops.
     */
    private AnimatorSet radarAnimator;
    /**
     * Static, so the 60-second visibility throttle in onVisible is shared by every instance of
     * this fragment in the process.
     */
    private static long lastFetchTime;
    /**
     * Uptime of the last denied re-ask, set by setLocationEnabled; static, so the two-hour wait in
     * onLocationPermissionResult outlives this instance.
     */
    private static long lastDeniedTime;
    /**
     * Set by onVisible when a refresh is due before the map exists; onMapReady runs the deferred
     * refresh and clears it.
     */
    private boolean mapReadyPending = false;

    private FusedLocationProviderClient locationClient;
    /**
     * Cached position; only non-null results overwrite it, so a failed or empty lookup keeps using
     * the previous fix.
     */
    private Location lastLocation;
    /**
     * Whether location should be used, set from the permission answers; refreshLocation branches
     * on it.
     */
    private boolean locationEnabled;
    /**
     * Launcher for the system location-settings dialog, registered in onCreate.
     */
    private ActivityResultLauncher<IntentSenderRequest> settingsLauncher;

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Only the first tap in each 5000 ms window reaches onRefreshClicked; later taps in that
        // window are dropped.
        RxView.clicks(binding.ivLocation)
                .throttleFirst(5000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> onRefreshClicked(o));
    }

    private void onRefreshClicked(Object ignored) throws Exception {
        // Skips the tap while a fetch runs or the radar shows, so one refresh does not overlap
        // another.
        if (!loadingUsers && binding.flRadar.getVisibility() == View.GONE) {
            // false marks a manual refresh: a denied permission is then always asked again.
            requestLocationAndLoad(false);
        }
    }

    @Override
    public void showLoading() {
        showLoadingAnimation();
    }

    @Override
    public void hideLoading() {
        // Cancels only the view's property animator, not radarAnimator, so the current pulse plays
        // out and its end listener decides what comes next.
        binding.ivRadar.animate().cancel();
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelLoadingAnimation();
        // Drops queued radar restarts and marker renders so none run after destruction.
        mainHandler.removeCallbacksAndMessages(null);
        binding.flUsers.removeAllItems();
    }

    @Override
    protected FragmentNearbyBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return FragmentNearbyBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        addMapFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is started; every result, accepted or not, leads to a settings re-check.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                result -> onSettingsResult(result));
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        configureMap(googleMap);
        // Runs the refresh that onVisible deferred because the map did not exist yet.
        if (mapReadyPending) {
            requestLocationAndLoad(true);
            mapReadyPending = false;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Example: with lastFetchTime 100000 and now 150000 the gap is 50000, so no refresh; at
        // 170000 the gap is 70000 and a refresh runs. The time is recorded even when the refresh
        // is only deferred.
        if (SystemClock.uptimeMillis() - lastFetchTime > 60_000L) {
            if (map != null) {
                requestLocationAndLoad(true);
            } else {
                mapReadyPending = true;
            }
            lastFetchTime = SystemClock.uptimeMillis();
        }
    }


    private void addMapFragment() {
        // Created here because startLocationUpdates and the location lookups all use this client.
        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        // The map fragment is added on the first ON_RESUME of the view lifecycle, then the
        // observer removes itself so the map is added only once per view.
        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                    // commitAllowingStateLoss lets the transaction go through even if the state
                    // was already saved.
                    getChildFragmentManager().beginTransaction().replace(R.id.fm_nearby_map, mapFragment).commitAllowingStateLoss();
                    mapFragment.getMapAsync(NearbyFragment.this);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });

    }

    private void configureMap(GoogleMap googleMap) {
        // Zoom, rotate and scroll gestures are off, so the camera moves only through
        // updateMapWithLocation.
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        // Storing the map marks it ready for onVisible and updateMapWithLocation.
        this.map = googleMap;
    }

    private void renderUserMarkers(List<UserBean> users) {
        // A null list is expected: after a direct render or a failure, the radar end listener
        // passes the cleared users field here.
        if (users == null) {
            return;
        }
        RandomLayout layout = binding.getRoot().findViewById(R.id.fl_users);
        // Old markers are removed first, so each call replaces the whole set.
        layout.removeAllItems();
        for (int i = 0; i < users.size(); i++) {
            MapUserPosAuchorBinding userBinding = MapUserPosAuchorBinding.inflate(getLayoutInflater());
            ConstraintLayout root = userBinding.getRoot();
            layout.addItemView(root);
            // The avatar URL comes from getSn(); default_avatar is passed for both placeholder
            // arguments.
            ImageLoader.INSTANCE.loadUrlWithPlaceholders(requireContext(), users.get(i).getSn(), userBinding.ivCircle, R.drawable.default_avatar,
                    R.drawable.default_avatar);
            // placeItem receives the total count along with the bean for this marker.
            layout.placeItem(root, users.size(), users.get(i));
        }
        // A marker tap opens that user's profile through openUserProfile.
        layout.setOnRandomItemClickListener(this::openUserProfile);
    }

    /**
     * Reached when the re-check after the dialog passes; does nothing unless fine or coarse
     * permission is held.
     */
    private void onLocationSettingsSatisfied(LocationSettingsResponse locationSettingsResponse) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation().addOnCompleteListener(requireActivity(), task -> onLocationTaskResult(task));
        }
    }


    /**
     * Reached when the first settings check passes; same permission gate as
     * onLocationSettingsSatisfied, with onLocationTaskResultRetry as the handler.
     */
    private void onLocationSettingsResolved(LocationSettingsResponse response) {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation().addOnCompleteListener(requireActivity(), task -> onLocationTaskResultRetry(task));
        }
    }

    private void onLocationSettingsFailed(Exception exception) {
        // Settings are still unmet: use the cached location, or with none show the default map and
        // fetch without the radar.
        updateMapWithLocation();
    }

    /**
     * Both branches choose the same way: with no cached location, start updates, else update the
     * map; a failed task leaves lastLocation as it was.
     */
    private void onLocationTaskResult(Task<Location> task) {
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                lastLocation = task.getResult();
            }
            if (lastLocation == null) {
                startLocationUpdates();
            } else {
                updateMapWithLocation();
            }
        } else {
            if (lastLocation == null) {
                startLocationUpdates();
            } else {
                updateMapWithLocation();
            }
        }
    }

    /**
     * Same outcome as onLocationTaskResult, written as one check.
     */
    private void onLocationTaskResultRetry(Task<Location> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            lastLocation = task.getResult();
        }
        if (lastLocation == null) {
            startLocationUpdates();
        } else {
            updateMapWithLocation();
        }
    }

    /**
     * Used when both providers are off: with no fix at all it goes on to the settings check, which
     * can offer the enable dialog.
     */
    private void onLocationTaskFallback(Task<Location> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            lastLocation = task.getResult();
        }
        if (lastLocation == null) {
            requestLocationSettings();
        } else {
            updateMapWithLocation();
        }
    }

    private void startLocationUpdates() {
        // Asks for high-accuracy fixes every 2000 ms, at most every 1000 ms; the callback stops
        // updates after the first usable fix.
        LocationRequest request = LocationRequest.create();
        request.setInterval(2000);
        request.setFastestInterval(1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Returns without a request unless fine or coarse permission is held.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // No updates are requested once the view is destroyed, since locationObserver could then
        // never remove them.
        if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Removing before adding keeps locationObserver registered once even if this runs several
        // times.
        getViewLifecycleOwner().getLifecycle().removeObserver(locationObserver);
        getViewLifecycleOwner().getLifecycle().addObserver(locationObserver);
        // Callbacks arrive on the main looper, so they can touch views directly.
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
    }

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult result) {
            // The first non-null fix removes the updates, making this a one-shot request.
            if (result != null && result.getLastLocation() != null) {
                locationClient.removeLocationUpdates(this);
                lastLocation = result.getLastLocation();
            }
            // Runs even without a fix, which then shows the default map.
            updateMapWithLocation();
        }

        @Override
        public void onLocationAvailability(@NonNull LocationAvailability availability) {

        }
    };

    private void requestLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationRequest request = LocationRequest.create();
        // The 3600000 ms interval only describes the request for the settings check; no updates
        // are requested here.
        request.setInterval(3600000);
        request.setFastestInterval(1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        builder.addLocationRequest(request);
        // Success reads the last location; failure may show the system dialog, after which
        // checkLocationSettingsAfterResolution re-checks.
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build()).addOnSuccessListener(requireActivity(),
                        locationSettingsResponse -> onLocationSettingsResolved(locationSettingsResponse))
                .addOnFailureListener(requireActivity(), e -> startSettingsResolution(e));
    }

    /**
     * Removes location updates when the view is destroyed, then unregisters itself.
     */
    private final LifecycleEventObserver locationObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                locationClient.removeLocationUpdates(locationCallback);
                source.getLifecycle().removeObserver(this);
            }
        }
    };

    public boolean isLocationProviderEnabled() {
        LocationManager lm = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Same check as requestLocationSettings, but a failure now goes to onLocationSettingsFailed
     * instead of showing the dialog again.
     */
    private void checkLocationSettingsAfterResolution() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationRequest request = LocationRequest.create();
        request.setInterval(3600000);
        request.setFastestInterval(1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        builder.addLocationRequest(request);
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build()).addOnSuccessListener(requireActivity(),
                        locationSettingsResponse -> onLocationSettingsSatisfied(locationSettingsResponse))
                .addOnFailureListener(requireActivity(), e -> onLocationSettingsFailed(e));
    }


    private void startSettingsResolution(Exception e) {
        // Only resolvable failures launch the dialog; any other exception ends the chain here
        // without touching the map or starting a fetch.
        if (e instanceof ResolvableApiException) {
            e.printStackTrace();
            ResolvableApiException rae = (ResolvableApiException) e;
            IntentSenderRequest request = new IntentSenderRequest.Builder(rae.getResolution()).build();
            settingsLauncher.launch(request);
        }
    }

    private void onSettingsResult(ActivityResult result) {
        // The result code is not read; the settings are checked again whether the dialog was
        // accepted or dismissed.
        checkLocationSettingsAfterResolution();
    }

    /**
     * The camera is moved only once the map is ready.
     */
    private void updateMapWithLocation() {
        // With a fix, the fetch runs in radar mode so results wait for the pulse; without one, the
        // default image shows and results render as soon as they arrive.
        if (lastLocation != null) {
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), DEFAULT_ZOOM));
            }
            binding.ivDefaultMap.setVisibility(View.GONE);
            binding.ivSelfLocation.setVisibility(View.VISIBLE);
            beginUserFetch(true);
            showUserPanel();
        } else {
            binding.ivDefaultMap.setVisibility(View.VISIBLE);
            binding.ivSelfLocation.setVisibility(View.GONE);
            binding.flRadar.setVisibility(View.GONE);
            beginUserFetch(false);
        }
    }

    /**
     * Restarts the pulse; the end listener also posts this while loadingUsers is true.
     */
    private void showUserPanel() {
        showLoadingAnimation();
        binding.flRadar.setVisibility(View.VISIBLE);
    }

    private void showLoadingAnimation() {
        binding.flRadar.setVisibility(View.VISIBLE);
        animateScale(binding.ivRadar, 0);
    }

    public void animateScale(View view, long startTime) {
        // Grows the view from 1x to 30x; with repeat count 1 each axis plays twice, so one pulse
        // lasts 2 x 1200 = 2400 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 30f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 30f);
        scaleX.setDuration(1200);
        scaleY.setDuration(1200);
        scaleX.setRepeatMode(ObjectAnimator.RESTART);
        scaleY.setRepeatMode(ObjectAnimator.RESTART);
        scaleX.setRepeatCount(1);
        scaleY.setRepeatCount(1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setStartDelay(startTime);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // Also runs when the set is cancelled, since cancelling an Animator ends it.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // keep pulsing while the request is still running, then show the cached result
                if (loadingUsers) {
                    // Still loading: start another pulse after 200 ms.
                    mainHandler.postDelayed(() -> showPanel(), 200);
                } else {
                    binding.flRadar.setVisibility(View.GONE);
                    // Done: render the parked list; users is null when results were already shown
                    // or the fetch failed, and renderUserMarkers then does nothing.
                    showUsers(users);
                }

            }

            private void showPanel() {
                showUserPanel();
            }
        });
        radarAnimator = animatorSet;
        animatorSet.start();
    }

    private void openUserProfile(View view, UserBean bean) {
        OtherInfoActivity.start(getActivity(), bean.signature);
    }


    private void refreshLocation() {
        try {
            // With permission: if both providers are off, try the last known location first;
            // otherwise go through the settings check.
            if (locationEnabled) {
                if (!isLocationProviderEnabled()) {
                    locationClient.getLastLocation().addOnCompleteListener(requireActivity(), task -> onLocationTaskFallback(task));
                } else {
                    requestLocationSettings();
                }
            } else {
                // Without permission, show the default map and fetch users with results rendered
                // on arrival.
                binding.ivDefaultMap.setVisibility(View.VISIBLE);
                binding.ivSelfLocation.setVisibility(View.GONE);
                binding.flRadar.setVisibility(View.GONE);
                beginUserFetch(false);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void requestLocationAndLoad(boolean showLoadingUi) {
        // Hiding the radar first lets onRefreshClicked accept taps again once no fetch is running.
        binding.flRadar.setVisibility(View.GONE);
        // The permission request runs only while the fragment is resumed; otherwise the call does
        // nothing.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            try {
                PermissionUtils.requestFragmentPermissions(this, granted -> onLocationPermissionResult(showLoadingUi, granted),
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            } catch (Exception ignored) {
            }
        }
    }

    private void onLocationPermissionResult(boolean showLoadingUi, boolean granted) {
        // Example: granted uses location; denied on an automatic refresh asks again only if the
        // last recorded denial is over 7200000 ms (2 x 60 x 60 x 1000) old, else proceeds without
        // location; denied on a tap always asks again.
        if (granted) {
            locationEnabled = true;
            refreshLocation();
        } else if (showLoadingUi) {
            // ask again only when the last denial is more than two hours old
            if (SystemClock.uptimeMillis() - lastDeniedTime > 2 * 60 * 60 * 1000L) {
                requestLocationAgainThenRefresh();
            } else {
                locationEnabled = false;
                refreshLocation();
            }
        } else {
            requestLocationAgainThenRefresh();
        }
    }

    private void beginUserFetch(boolean showLoadingUi) {
        // Both flags are set before the request so the success callback and the radar end listener
        // see the new state.
        fetchPending = showLoadingUi;
        loadingUsers = true;
        // Clears the previous list so the end listener cannot render stale users.
        users = null;
        requestNearbyUsers();
    }

    private void requestLocationAgainThenRefresh() {
        try {
            // The answer only updates locationEnabled and, on denial, lastDeniedTime.
            PermissionUtils.requestFragmentPermissions(this, granted -> setLocationEnabled(granted),
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } catch (Exception e) {
        }
        // Called right after the request is issued, not from its callback, so it acts on whatever
        // locationEnabled holds at that moment.
        refreshLocation();
    }

    private void setLocationEnabled(boolean granted) {
        locationEnabled = granted;
        if (!granted) {
            // Recording the denial starts the two-hour wait checked in onLocationPermissionResult.
            lastDeniedTime = SystemClock.uptimeMillis();
        }
    }

    private void cancelLoadingAnimation() {
        binding.ivRadar.animate().cancel();
        // Cancelling the set runs its end listener, so callers clear loadingUsers first to keep it
        // from restarting the pulse.
        if (radarAnimator != null) {
            radarAnimator.cancel();
        }
    }

    @Override
    public void onNearbyUsersLoaded(List<UserBean> loadedUsers) {
        // Radar mode: keep the list for the end listener. Otherwise render now; the end listener
        // later finds users null and draws nothing.
        if (fetchPending) {
            users = loadedUsers;
        } else {
            showUsers(loadedUsers);
        }
        loadingUsers = false;
    }

    @Override
    public void onNearbyUsersFailed() {
        // Cleared before cancelling so the end listener hides the radar instead of posting another
        // pulse.
        loadingUsers = false;
        cancelLoadingAnimation();
    }

    private void requestNearbyUsers() {
        // A new NearbyRequest with the fixed argument 12 is built on every fetch.
        presenter.loadUsers(new NearbyRequest(12));
    }

    private void showUsers(List<UserBean> loadedUsers) {
        // Rendering is posted to the main handler, so it is dropped if onDestroy clears the
        // handler first.
        mainHandler.post(() -> renderUserMarkers(loadedUsers));
    }
}
