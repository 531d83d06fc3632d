package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.ViewerActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvovo.baselib.http.ApiConfig;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.other_info.OtherInfoActivity;
import com.talvovo.live.ui.tipoff.TipOffActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;

/** Picking an image, the full-screen viewer, loading images. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private BackendServer backend;
    private ApiService api;
    private LoginResponse login;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        api = RetrofitClient.getInstance().createService(ApiService.class);
        login = api.register(new RegisterRequest("1", "30")).blockingFirst().getData();
        UserSession.getInstance().saveLoginInfo(login, false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void bannerShowsItsPictureCroppedToItsSizeInPlaceOfThePlaceholder() throws Exception {
        BuyMemberShipActivity store = Robolectric.buildActivity(BuyMemberShipActivity.class).setup().get();
        AppHost.until(() -> store.findViewById(R.id.iv_banner) != null);
        ImageView banner = store.findViewById(R.id.iv_banner);
        AppHost.until(() -> banner.getDrawable() instanceof BitmapDrawable && Shadows.shadowOf(banner.getDrawable()).getCreatedFromResId() == -1);
        Bitmap picture = ((BitmapDrawable) banner.getDrawable()).getBitmap();
        // the backend's 240 x 80 picture, cropped to the banner's own size
        assertEquals(banner.getWidth(), picture.getWidth());
        assertEquals(banner.getHeight(), picture.getHeight());
        assertTrue(picture.getWidth() != 240);
    }

    @Test
    public void pickedPictureGoesWithTheReport() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipOffActivity.class)
                .putExtra("uid", login.user.signature).putExtra("pos", 1);
        TipOffActivity report = Robolectric.buildActivity(TipOffActivity.class, intent).setup().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.letThePickerTakeATap();
        report.findViewById(R.id.iv_image).performClick();
        File photo = new File(report.getCacheDir(), "proof.jpg");
        Files.write(photo.toPath(), "proof-bytes".getBytes(StandardCharsets.UTF_8));
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(photo.getPath());
        picked.setPath(photo.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(picked)));

        ((EditText) report.findViewById(R.id.et_content)).setText("fake profile");
        report.findViewById(R.id.tv_submit).performClick();
        AppHost.until(() -> report.findViewById(R.id.layout_tip_off_suc).isShown());
        String sent = new String(backend.lastRawBody.get("uploadFileWithParams"), StandardCharsets.UTF_8);
        assertTrue(sent.contains("name=\"certificateFile\"; filename=\"proof.jpg\""));
        assertTrue(sent.contains("proof-bytes"));
    }

    @Test
    public void memberTappingThePhotoOfSeveralOpensTheViewerOnIt() throws Exception {
        backend.accountByStringId(login.user.signature).vipUntil = System.currentTimeMillis() + 3_600_000L;
        String other = api.register(new RegisterRequest("2", "25")).blockingFirst().getData().user.signature;
        for (int i = 1; i <= 3; i++) {
            backend.accountByStringId(other).photos.add(ApiConfig.baseUrl + "files/banner-" + (i % 2 + 1));
        }
        OtherInfoActivity profile = Robolectric.buildActivity(OtherInfoActivity.class,
                new Intent().putExtra("uid", other)).setup().get();
        RecyclerView photos = profile.findViewById(R.id.rv_photo);
        AppHost.until(() -> photos.getChildCount() > 1);

        photos.getChildAt(1).performClick();
        Intent viewer = Shadows.shadowOf(profile).getNextStartedActivity();
        ViewerActivity screen = Robolectric.buildActivity(ViewerActivity.class, viewer).setup().get();
        ViewPager2 pager = (ViewPager2) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
