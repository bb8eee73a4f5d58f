package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont;

import a1.z_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d4.d1_2;
import d4.fc2;
import d4.ic2;
import d4.lb2;
import d4.p1_2;
import d4.p3_2;
import d4.pc2;
import d4.r9;
import d4.w3_2;
import d4.zb2;

import f3.c_2;
import f3.o_2;
import f3.p_2;

import g.h_2;

import h3.j_2;

import java.util.ArrayList;

import adapter.CallButtonGridAdapter;
import ads.NativeAdListener;
import ads.NativeAdLoadedListener;
import ads.NativeVideoCallbacks;

/**
 * Lets the user choose an answer/reject button pair; the pair at the same index in both asset
 * folders is saved together.
 */
public class SelectCallButtonActivitysfrsefdsf extends h_2 {
    public GridView gridView;
    public CallButtonGridAdapter adapter;
    public ArrayList<String> answerImages = new ArrayList<>();
    public ArrayList<String> rejectImages = new ArrayList<>();

    /**
     * Fills a native ad view: video ads use the media view, others the first image, and optional
     * fields are hidden when absent.
     */
    public static void populateNativeAd(SelectCallButtonActivitysfrsefdsf activity, j_2 nativeAd, UnifiedNativeAdView adView) {
        o_2 vc = nativeAd.h();
        vc.a(new NativeVideoCallbacks(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // True when the ad has video content; the unused view is hidden so only one is laid out.
        if (vc.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Assumes the ad carries at least one image; an empty image list throws here.
            mainImageView.setImageDrawable(((p1_2) ((p3_2) nativeAd).b.get(0)).b);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        // No icon means the icon view is removed from layout entirely, unlike the fields below
        // that keep their space.
        if (((p3_2) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((p3_2) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            // Price and store stay invisible in both branches; their text is set but never shown.
            adView.getPriceView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Must come after all asset views are registered, so the ad binds to the finished layout.
        adView.setNativeAd(nativeAd);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(1024);
        setContentView(R.layout.colorcall_led_activity_select_call_button);
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.admob_native);

        // Throws with this message if the context is null.
        z_2.a(this, "context cannot be null");
        zb2 adClient = ic2.j.b;
        r9 adapterCreator = new r9();
        pc2 adLoader = (pc2) new fc2(adClient, this, adUnitId, adapterCreator).a(this, false);
        try {
            adLoader.a(new w3_2(new NativeAdLoadedListener(this, adContainer)));
        } catch (RemoteException e) {
            z_2.d("Failed to add google native ad listener", e);
        }

        h3.c_2.a optionsBuilder = new h3.c_2.a();
        optionsBuilder.e = new p_2.a().a();
        h3.c_2 nativeAdOptions = optionsBuilder.a();
        try {
            adLoader.a(new d1_2(nativeAdOptions));
        } catch (RemoteException e) {
            z_2.d("Failed to specify native ad options", e);
        }

        // If building the loader fails, build stays null and the load call below throws.
        c_2 build = null;
        try {
            adLoader.b(new lb2(new NativeAdListener(this)));
        } catch (RemoteException e) {
            z_2.d("Failed to set AdListener.", e);
        }

        try {
            build = new c_2(this, adLoader.B1());
        } catch (RemoteException e) {
            z_2.c("Failed to build AdLoader.", e);
        }
        build.a(new f3.d_2.a().a());

        // Registers the default font used for text in the app.
        v5.a.a_2 builder = new v5.a.a_2();
        builder.a("fonts/Montserrat-Regular.otf");
        builder.a = R.attr.fontPath;
        builder.a();

        gridView = findViewById(R.id.callScreenGrid);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Context context = SelectCallButtonActivitysfrsefdsf.this;
                StringBuilder sb = new StringBuilder();
                sb.append("file:///android_asset/answer_image/");
                sb.append(answerImages.get(i));
                // Both choices go to the "sp" prefs file with commit, so they are written before
                // the grid redraws to mark the selection.
                SharedPreferences.Editor edit = context.getSharedPreferences("sp", 0).edit();
                edit.putString("answer", sb.toString());
                edit.commit();
                Context context2 = SelectCallButtonActivitysfrsefdsf.this;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("file:///android_asset/reject_image/");
                // Assumes the reject folder has at least as many files as the answer folder; a
                // shorter one throws here.
                sb2.append(rejectImages.get(i));
                SharedPreferences.Editor edit2 = context2.getSharedPreferences("sp", 0).edit();
                edit2.putString("reject", sb2.toString());
                edit2.commit();
                adapter.notifyDataSetChanged();
            }
        });

        new LoadAssetsTask().execute(new Void[0]);
    }

    public void onClickBack(View view) {
        finish();
    }

    public class LoadAssetsTask extends AsyncTask<Void, Void, Void> {
        public LoadAssetsTask() {
        }

        public Void doInBackground(Void... voidArr) {
            answerImages = loadImagesFromAssets("answer_image");
            rejectImages = loadImagesFromAssets("reject_image");
            return null;
        }

        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground; the lists are replaced there anyway,
            // this just empties the old ones meanwhile.
            answerImages.removeAll(answerImages);
            rejectImages.removeAll(rejectImages);
        }

        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            adapter = new CallButtonGridAdapter(SelectCallButtonActivitysfrsefdsf.this, answerImages, rejectImages);
            gridView.setAdapter(adapter);
        }

        private ArrayList<String> loadImagesFromAssets(String str) {
            ArrayList<String> arrayList = new ArrayList<>();
            try {
                // Pairing by index relies on both folders listing in matching order.
                for (String str2 : getAssets().list(str)) {
                    arrayList.add(str2);
                }
            } catch (Exception unused) {
            }
            return arrayList;
        }
    }
}
