/*
 * A LinearLayout that shows one native ad, trying a Facebook NativeBannerAd first and a Google
 * NativeExpressAdView as fallback. create inflates the layout and stores the intended parent as
 * the tag. onFinishInflate looks up the child widgets and starts the banner load.
 * NativeAdEventListener then either binds the loaded banner or calls createExpressAd followed by
 * addExpressAd, and NativeExpressAdListener hides the container if that fallback fails too.
 * attachToParent places the view into the stored parent later.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.constants;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AesStringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class NativeAds2 extends LinearLayout {

    /**
     * Captured by setTag and consumed by attachToParent.
     */
    private ViewGroup parentGroup;
    private TextView titleView;
    private TextView socialContextView;
    private TextView bodyView;
    private Button callToActionButton;
    /**
     * Package-private so the listeners in this package can reach it; it is passed as the icon view
     * when registering the banner for interaction.
     */
    AdIconView iconView;
    /**
     * Holds the ad content; the express ad is added here and NativeExpressAdListener hides it with
     * GONE on failure.
     */
    LinearLayout adContainer;

    /**
     * Native banner ad loaded first
     */
    NativeBannerAd bannerAd;

    /**
     * Express ad shown as fall back
     */
    private NativeExpressAdView expressAdView;
    private Context context;
    /**
     * A new request is built on every createExpressAd call.
     */
    AdRequest adRequest;

    public NativeAds2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Inflate the view for the given parent
     * @param context   instance
     * @param parent    view group
     * @return          the ad view
     */
    public static NativeAds2 create(Context context, ViewGroup parent) {

        // Inflating with a null root returns the view unattached and ignores the root's layout_
        // attributes, so the parent is kept in the tag instead.
        NativeAds2 nativeAds2 = (NativeAds2) LayoutInflater.from(context).inflate(R.layout.native_ads2, null);
        // The setTag override records a ViewGroup tag as parentGroup, which attachToParent needs.
        nativeAds2.setTag(parent);
        return nativeAds2;
    }


    /**
     * Called by NativeAdEventListener only once the loaded ad matches bannerAd. Any earlier view
     * registration is undone before the widgets are filled in again.
     */
    final void bindBannerAd(NativeBannerAd nativeBannerAd) {
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
        }
        // Setting the Text.
        titleView.setText(nativeBannerAd.getAdvertiserName());
        socialContextView.setText(nativeBannerAd.getAdSocialContext());
        bodyView.setText(nativeBannerAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        callToActionButton.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        callToActionButton.setText(nativeBannerAd.getAdCallToAction());

        // Create an AdChoicesView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container2);
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView);

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(callToActionButton);
        // adContainer becomes the tracked ad view; only the title and the button are registered as
        // clickable, so taps elsewhere are not sent to the ad.
        nativeBannerAd.registerViewForInteraction(adContainer, iconView, clickableViews);
    }

    /**
     * Load the ads from network
     */
    private void loadBannerAd() {


        // Instantiate a NativeBannerAd object.
        bannerAd = new NativeBannerAd(context, AesStringDecryptor.decrypt("", ""));
        // The listener keeps a reference to this view so its callbacks can bind the ad or switch
        // to the fallback.
        bannerAd.setAdListener(new NativeAdEventListener(this));

        // load the ads
        bannerAd.loadAd();
    }

    /**
     * Create and add express ads on the screen
     */
    final void addExpressAd(){
        try {
            // This expects createExpressAd to have run first; if expressAdView is still null, the
            // NullPointerException lands in the Exception branch and is only printed.
            expressAdView.setAdListener(new NativeExpressAdListener(this));
            this.adContainer.addView(expressAdView);
        } catch (NoClassDefFoundError e){
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Build an express ad
     */
    final void createExpressAd(){

        String nativeExpressAd = AesStringDecryptor.decrypt("", "");
        expressAdView = new NativeExpressAdView(context);
        // SMART_BANNER makes the ad's width follow the screen.
        expressAdView.setAdSize(AdSize.SMART_BANNER);
        expressAdView.setAdUnitId(nativeExpressAd);
        adRequest = new AdRequest.Builder().build();
        expressAdView.loadAd(adRequest);
    }

    public void attachToParent() {
        // The guard avoids a second addView, which would throw IllegalStateException because a
        // View can have only one parent.
        if(getParent() == null && parentGroup != null)
            parentGroup.addView(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups run after super.onFinishInflate, once the children exist, and before the
        // load starts, so the widgets are set when a load callback binds them.
        adContainer = findViewById(R.id.native_ad_container2);
        titleView = findViewById(R.id.native_ad_title2);
        socialContextView = findViewById(R.id.native_ad_social_context2);
        bodyView = findViewById(R.id.native_ad_body2);
        callToActionButton = findViewById(R.id.native_ad_call_to_action2);
        iconView = findViewById(R.id.native_ad_icon2);

        // Load the ad
       loadBannerAd();
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);

        // Tags that are not ViewGroups are stored normally but leave parentGroup unchanged.
        if (tag instanceof  ViewGroup) {
            parentGroup = (ViewGroup) tag;
        }
    }
}
