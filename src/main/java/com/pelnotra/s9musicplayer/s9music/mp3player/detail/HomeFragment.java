/*
 * Hosts the main screen: a five-page tab pager (playlist, tracks, album, artists, folder) with
 * matching radio buttons, header buttons routed to an ActionListener, and a banner area.
 * onCreateView inflates the layout and runs setupViews, which creates the tab fragments through
 * setupAdapter; most later calls forward to those fragments and assume they exist. Playback events
 * arrive through ListenerRegistry between onAttach and onDestroy and are passed to the tracks tab.
 * Ads try a Facebook banner first, FbAdListener swaps in an AdMob banner on error, and
 * GmsAdListener shows or hides the container based on the load result.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.Config;
import com.google.android.gms.ads.AdRequest;
import com.pelnotra.s9musicplayer.s9music.mp3player.R;
import com.pelnotra.s9musicplayer.s9music.mp3player.adapter.TabPagerAdapter;
import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.ListenerRegistry;
import com.pelnotra.s9musicplayer.s9music.mp3player.cus_view.CustomView_EditTextLightItalic;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_AlbumMusicMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.enity.Enity_SongsMusicStruct;
import com.pelnotra.s9musicplayer.s9music.mp3player.screen_ui.MainActivity;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AesStringDecryptor;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.AudioUtils;
import com.pelnotra.s9musicplayer.s9music.mp3player.util.ClickThrottle;

import java.util.ArrayList;

public class HomeFragment extends Fragment
		implements android.view.View.OnClickListener, FragmentNavigator, NavigationCallback, FolderFragmentListener,
		PlaylistFragmentListener, PlaylistRefreshListener,
		com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.SongListener
{
	/**
	 * The banner host; refreshAds empties and hides it before any ad is shown.
	 */
	LinearLayout							adContainer;
	AdView									fbAdView;
	com.google.android.gms.ads.AdView		gmsAdView;
	/**
	 * Page indices follow the order set in setupAdapter: 0 playlist, 1 tracks, 2 album, 3 artists,
	 * 4 folder.
	 */
	public ViewPager						pager;
	RadioButton								rdbTrack, rdbPlaylist, rdbAlbum, rdbArtist, rdbFolder;
	/**
	 * Only the songs constructor sets this. A fragment recreated by the system uses the
	 * no-argument constructor, so the list starts empty in that case.
	 */
	private ArrayList<Enity_SongsMusicStruct>	songs	= new ArrayList<>();
	private View							rootView;
	private CustomView_EditTextLightItalic	imgSearchView;
	private ImageView						imgRemoveAds, imgSettings;
	private TabPagerAdapter					adapter;
	private TracksFragment					tracksFragment;
	private AlbumFragment					albumFragment;
	private ArtistTabFragment				artistsFragment;
	private FolderFragment					folderFragment;
	private PlaylistFragment				playlistFragment;
	private ActionListener					actionListener;
	/**
	 * The host activity when it implements DetailOpenListener, otherwise null; every use checks
	 * for null.
	 */
	private DetailOpenListener				fragmentListener;
	/**
	 * Filled in onCreateView, before showFbAd builds any banner with it.
	 */
	private String							bannerAdFacebookID	= "";
	/**
	 * The last title from onTitleChanged, which refreshCurrentTab compares with the tab titles;
	 * empty until the first title arrives.
	 */
	private String							currentTab			= "";

	public HomeFragment()
	{
	}

	/**
	 * Lint's ValidFragment warning is suppressed because this constructor takes arguments; the
	 * system does not call it when restoring the fragment.
	 */
	@SuppressLint("ValidFragment")
	public HomeFragment(ArrayList<Enity_SongsMusicStruct> songs)
	{
		this.songs = songs;
	}

	/**
	 * Adds gmsAdView to the given container and starts an AdMob load, with a GmsAdListener driving
	 * the container's visibility. gmsAdView must already be built, as FbAdListener.onError does;
	 * otherwise the exception is caught and only logged.
	 */
	void loadAdBanner(LinearLayout lbAdView)
	{
		try
		{
			if (lbAdView != null)
				lbAdView.addView(gmsAdView);
			AdRequest request = new AdRequest.Builder().addTestDevice("").build();
			gmsAdView.setAdListener(new GmsAdListener(this, lbAdView));
			try
			{
				gmsAdView.loadAd(request);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * With false, shows the container and loads a new Facebook banner whose errors FbAdListener
	 * handles; with true, empties and hides the container.
	 */
	private void showFbAd(boolean isAdHidden)
	{
		if (!isAdHidden)
		{
			adContainer.setVisibility(View.VISIBLE);
			// The banner this replaces was removed from the container by refreshAds.
			if (fbAdView != null)
				fbAdView.destroy();
			fbAdView = new AdView(getContext(), bannerAdFacebookID, AdSize.BANNER_HEIGHT_50);
			adContainer.addView(fbAdView);
			fbAdView.setAdListener(new FbAdListener(this));
			try
			{
				fbAdView.loadAd();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			adContainer.removeAllViews();
			adContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Needs rootView from onCreateView. The search field is made non-focusable so a tap acts as a
	 * button that reaches onSearch.
	 */
	public void setupViews()
	{
		imgSearchView = rootView.findViewById(R.id.img_frg_main__img_search);
		imgRemoveAds = rootView.findViewById(R.id.img_frg_main__img_remove_ads);
		imgSettings = rootView.findViewById(R.id.img_frg_main__setting);
		imgSearchView.setOnClickListener(this);
		imgSearchView.clearFocus();
		imgSearchView.setFocusableInTouchMode(false);
		imgSearchView.setFocusable(false);
		imgSearchView.setOnTouchListener(null);
		imgRemoveAds.setOnClickListener(this);
		imgSettings.setOnClickListener(this);
		pager = rootView.findViewById(R.id.viewpage);
		// setupAdapter runs before the pager listener and radio buttons are wired, and it creates
		// the tab fragments that the other methods rely on.
		setupAdapter();
		// A second move to page 1, posted 100 ms later with a smooth scroll; it is dropped if the
		// fragment has been detached by then.
		new Handler().postDelayed(new DelayedPageSwitch(this), 100);
		adContainer = rootView.findViewById(R.id.banner_activity_main__container);
		pager.addOnPageChangeListener(new PageChangeListener(this));
		rdbPlaylist = rootView.findViewById(R.id.rdbPlaylist);
		rdbTrack = rootView.findViewById(R.id.rdbTracks);
		rdbAlbum = rootView.findViewById(R.id.rdbAlbum);
		rdbArtist = rootView.findViewById(R.id.rdbArtists);
		rdbFolder = rootView.findViewById(R.id.rdbFolder);
		rdbTrack.setChecked(true);
		pager.setCurrentItem(1);
		rdbPlaylist.setOnClickListener(this);
		rdbTrack.setOnClickListener(this);
		rdbAlbum.setOnClickListener(this);
		rdbArtist.setOnClickListener(this);
		rdbFolder.setOnClickListener(this);
	}

	/**
	 * Until this is called, the search, settings and refresh requests do nothing.
	 */
	public void setActionListener(ActionListener actionListener)
	{
		this.actionListener = actionListener;
	}

	/**
	 * Passes a detail screen opened from a tab on to the host, if the host implements
	 * DetailOpenListener.
	 */
	@Override
	public void onFragmentOpened(DetailFragment detailFragment)
	{
		if (fragmentListener != null)
			fragmentListener.onDetailOpened(detailFragment);
	}

	public void onAlbumChanged(Enity_AlbumMusicMusicStruct album)
	{

	}

	/**
	 * Playback callbacks forward to the tracks tab; the resumed and stopped callbacks drop null
	 * songs, while the others pass any song through.
	 */
	@Override
	public void onSongStarted(Enity_SongsMusicStruct song)
	{
		tracksFragment.onSongStarted(song);
	}

	/**
	 * Remembers the tab title for refreshCurrentTab, then asks the host to refresh.
	 */
	@Override
	public void onTitleChanged(String title)
	{
		currentTab = title;
		if (fragmentListener != null)
			fragmentListener.onRefresh();
	}

	public void onSongsLoaded(ArrayList<Enity_SongsMusicStruct> songs)
	{
		if (playlistFragment != null)
			playlistFragment.refreshAdapter();
	}

	/**
	 * Requires setupViews and setupAdapter to have run. The container is always cleared and hidden
	 * first and stays hidden with no network. Otherwise, while a MainActivity instance exists,
	 * hideAd true keeps it hidden and false loads a Facebook banner; if that throws, one more
	 * banner load is attempted.
	 */
	public void refreshAds(boolean hideAd)
	{
		tracksFragment.checkPermissionSafely(hideAd);
		adContainer.removeAllViews();
		adContainer.setVisibility(View.GONE);
		if (!AudioUtils.isNetworkAvailable(getContext()))
		{
			adContainer.setVisibility(View.GONE);
		}
		else if (MainActivity.getInstance() != null)
		{
			try
			{
				if (hideAd)
				{
					showFbAd(true);
				}
				else
				{
					showFbAd(false);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				showFbAd(false);
			}
		}
	}

	public void updateAds(boolean flag, boolean flag1)
	{

	}

	/**
	 * Creates the five tab fragments, adds them in page order with the titles that
	 * refreshCurrentTab matches, and connects each tab's callbacks back to this fragment.
	 */
	public void setupAdapter()
	{
		playlistFragment = new PlaylistFragment();
		tracksFragment = new TracksFragment();
		albumFragment = new AlbumFragment();
		artistsFragment = new ArtistTabFragment();
		folderFragment = new FolderFragment();
		adapter = new TabPagerAdapter(((MainActivity) getActivity()).getSupportFragmentManager());
		adapter.addFragment(playlistFragment, "PlaylistEnity");
		adapter.addFragment(tracksFragment, "Tracks");
		adapter.addFragment(albumFragment, "Album");
		adapter.addFragment(artistsFragment, "Artists");
		adapter.addFragment(folderFragment, "Folder");
		pager.setAdapter(adapter);
		// A limit of 5 keeps every other page alive, so all five tab fragments stay created for as
		// long as the pager exists.
		pager.setOffscreenPageLimit(5);
		albumFragment.setNavigator(this);
		playlistFragment.setListener(this);
		folderFragment.setListener(this);
		artistsFragment.setCallback(this);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		playlistFragment.setRefreshListener(this);
	}

	@Override
	public void onSongPaused(Enity_SongsMusicStruct song)
	{
		tracksFragment.onSongPaused(song);
	}

	public void onContentReady()
	{

	}

	@Override
	public void onSongResumed(Enity_SongsMusicStruct song)
	{
		if (song != null)
			tracksFragment.onSongResumed(song);
	}

	public void onStateRestored()
	{

	}

	@Override
	public void onSongStopped(Enity_SongsMusicStruct song)
	{
		if (song != null)
			tracksFragment.onSongStopped(song);
	}

	public void onPlaylistChanged()
	{

	}

	@Override
	public void onSongCompleted(Enity_SongsMusicStruct song)
	{
		tracksFragment.onSongCompleted(song);
	}

	/**
	 * A tab's request to reload the list goes to ActionListener.onRefreshList, if a listener is
	 * set.
	 */
	@Override
	public void refresh()
	{
		if (actionListener != null)
			actionListener.onRefreshList();
	}

	@Override
	public void onSongChanged(Enity_SongsMusicStruct song)
	{
		tracksFragment.onSongChanged(song);
	}

	public void refreshPlaylist()
	{

		playlistFragment.reloadPlaylists();
	}

	public void selectSong(Enity_SongsMusicStruct song)
	{
		tracksFragment.selectSong(song);
	}

	/**
	 * Starts playback of the first song through the tracks tab.
	 */
	public void refreshTracks()
	{
		tracksFragment.playFirstSong();
	}

	public void refreshPlaylistView()
	{
		if (playlistFragment != null)
			playlistFragment.refreshAdapter();
	}

	/**
	 * Opens the detail screen of the tab whose title was last reported. Titles must match the
	 * strings passed to addFragment; the Tracks title or an empty one does nothing.
	 */
	public void refreshCurrentTab()
	{
		if (!currentTab.equals(""))
			if (currentTab.equals("Album"))
				albumFragment.openAlbumDetail();
			else if (currentTab.equals("Artists"))
				artistsFragment.openArtistDetail();
			else if (currentTab.equals("Folder"))
				folderFragment.openFolderDetail();
			else if (currentTab.equals("PlaylistEnity"))
				playlistFragment.openPlaylistDetail();
	}

	/**
	 * The host may lack DetailOpenListener, since that failed cast is only logged, but it must
	 * implement TabAttachListener because that cast is not caught. The ListenerRegistry
	 * registration made here is undone in onDestroy.
	 */
	@Override
	public void onAttach(Context ctx)
	{
		super.onAttach(ctx);
		try
		{
			fragmentListener = (DetailOpenListener) ctx;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		((com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.TabAttachListener) ctx).onTabAttached();
		ListenerRegistry.addListener(this);
	}

	/**
	 * Clicks that come too close together, as judged by ClickThrottle, are ignored. Remove-ads and
	 * settings both call onSettings, and each radio button checks itself and moves the pager to
	 * its tab index.
	 */
	@Override
	public void onClick(View view)
	{
		if (!ClickThrottle.isClickAllowed())
			return;
		switch (view.getId())
		{
			case R.id.img_frg_main__img_search:
				if (actionListener != null)
					actionListener.onSearch();
				return;

			case R.id.img_frg_main__img_remove_ads:
			case R.id.img_frg_main__setting:
				if (actionListener != null)
					actionListener.onSettings();
				return;

			case R.id.rdbPlaylist:
				rdbPlaylist.setChecked(true);
				pager.setCurrentItem(0);
				return;

			case R.id.rdbTracks:
				rdbTrack.setChecked(true);
				pager.setCurrentItem(1);
				return;

			case R.id.rdbAlbum:
				rdbAlbum.setChecked(true);
				pager.setCurrentItem(2);
				return;

			case R.id.rdbArtists:
				rdbArtist.setChecked(true);
				pager.setCurrentItem(3);
				return;

			case R.id.rdbFolder:
				rdbFolder.setChecked(true);
				pager.setCurrentItem(4);
				return;
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle)
	{
		rootView = inflater.inflate(R.layout.layout_main_content_fragment, viewgroup, false);
		bannerAdFacebookID = AesStringDecryptor.decrypt("", "");
		setupViews();
		Config.cc();
		return rootView;
	}

	/**
	 * Releases the Facebook banner and unregisters from ListenerRegistry, matching the
	 * registration in onAttach.
	 */
	@Override
	public void onDestroy()
	{
		if (fbAdView != null)
			fbAdView.destroy();
		super.onDestroy();
		ListenerRegistry.removeListener(this);
	}
}
