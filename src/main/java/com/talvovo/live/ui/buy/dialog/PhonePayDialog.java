/*
 * Lets the user pick which installed app opens a payment link. The caller passes a list of
 * ResolveInfo entries and a URL as arguments, and onCreate copies them into fields. onViewCreated
 * lists the apps in a horizontal RecyclerView. Tapping an entry builds a VIEW intent for the URL,
 * points it at that app's package, and starts it with request code 1001.
 */
package com.talvovo.live.ui.buy.dialog;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.databinding.DialogPhonePayBinding;
import com.talvovo.live.ui.buy.adapter.PhonePayAdapter;

import java.util.ArrayList;

public class PhonePayDialog extends BaseDialogFragment<DialogPhonePayBinding> {

    private static final String KEY_DATA = "data";

    private static final String KEY_URL = "url";

    @Override
    protected DialogPhonePayBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogPhonePayBinding.inflate(inflater, container, false);
    }

    private ArrayList<ResolveInfo> resolveInfos;
    private String url;

    /**
     * ResolveInfo is Parcelable, so the list can be stored in the arguments Bundle; call this
     * before the dialog is shown.
     */
    public void setArgs(ArrayList<ResolveInfo> resolveInfos, String url){
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_DATA, resolveInfos);
        args.putString(KEY_URL, url);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args!=null){
            this.resolveInfos = args.getParcelableArrayList(KEY_DATA);
            this.url = args.getString(KEY_URL);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvData.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        PhonePayAdapter adapter = new PhonePayAdapter(resolveInfos);
        binding.rvData.setAdapter(adapter);
        // The lambda passes on the typed PhonePayAdapter along with the generic one it receives,
        // so openWithApp can read items without a cast.
        adapter.setOnItemClickListener(((adapter1, view1, position) -> openWithApp(adapter, adapter1, view1, position)));
    }

    private void openWithApp(PhonePayAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ResolveInfo item = adapter.getItem(position);
        // A position with no item means there is nothing to launch, so the tap does nothing.
        if(item != null){
            // Any exception while parsing the URL or launching the app is caught and dropped,
            // leaving the dialog open.
            try {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setData(Uri.parse(url));
                String packageName = item.activityInfo.packageName;
                // setPackage limits the intent to the tapped app, so the link opens there instead
                // of in a system chooser.
                intent.setPackage(packageName);
                startActivityForResult(intent, 1001);

            }catch (Exception e){

            }
        }
    }
}
