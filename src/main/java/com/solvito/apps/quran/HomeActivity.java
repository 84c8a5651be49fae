/*
 * Runs the app's main screen. It has a five-page ViewPager showing home links, mushafs, surah
 * videos, TV channels and websites, a bottom bar of five tab icons that follows the pager, a side
 * drawer of navigation and info entries, and bottom sheets for no network, new versions and
 * rating. onCreate binds views and wires listeners in initialize, then initializeLogic runs the
 * setup steps, which read colours, the language code ("en" or "bn"), rate flags and the open count
 * from the "file" SharedPreferences. The home page is built from a fixed six-item list; each of
 * the other four pages comes from a single read of a Realtime Database node, whose callback
 * replaces the page's list field and adds a new GridView over it. The animation helpers share one
 * Timer for the delayed second half of their scale animations, and its tasks hop back to the UI
 * thread. onDestroy cancels that Timer and detaches the nine child listeners registered in
 * initialize.
 */
package com.solvito.apps.quran;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {

  /**
   * One Timer thread runs the delayed second step of the scale animations scheduled by _FadeOut,
   * _FadeoutHome and the touch helpers. Each task posts its work through runOnUiThread because
   * TimerTask.run is called off the UI thread. onDestroy cancels it, and Timer.schedule on a
   * cancelled Timer throws IllegalStateException, so nothing may schedule on it after that.
   */
  private Timer _timer = new Timer();
  /**
   * Default database instance, read during field initialisation; the nine DatabaseReference fields
   * below are all created from it at the same time.
   */
  private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
  
  /**
   * Scratch slot for building home entries. _HomeListEn and _HomeListBn assign a new HashMap
   * before filling each entry, so the six entries added to listHome are distinct objects even
   * though they pass through this one field.
   */
  private HashMap<String, Object> map = new HashMap<>();
  /**
   * versionName and versionCode are set by initializeLogic and compared by _checkUpdate with the
   * first child of the "Version" node. versionCode is a double, so _checkUpdate casts it to long
   * before String.valueOf: 2 becomes "2" rather than "2.0", which is how a whole number read back
   * from the database prints.
   */
  private String versionName = "";
  private double versionCode = 0;
  /**
   * Items of the video page. _Layout3 replaces this field with a new list from either the "Surah"
   * or the "SurahBn" node, chosen by the language. Adapters built earlier keep pointing at the
   * list they were given, not at a later replacement.
   */
  private ArrayList<HashMap<String, Object>> listsuraEn = new ArrayList<>();
  /**
   * Mushaf page items, replaced as a whole by _Layout2's read. Every item must hold "img" and
   * "url", plus "title" when the language is "en" or "titleBn" when it is "bn", because
   * Listview_mushafAdapter calls toString on them.
   */
  private ArrayList<HashMap<String, Object>> listMushaf = new ArrayList<>();
  /**
   * TV page items from the "Tv" node. Listview_tvAdapter reads "title" and "img" to draw a cell,
   * and reads "url", "poster" and "des" when one is tapped.
   */
  private ArrayList<HashMap<String, Object>> listTv = new ArrayList<>();
  /**
   * Home page entries. Unlike the other lists, this one is appended to rather than replaced: each
   * _Layout1 call adds six more entries through _HomeListEn or _HomeListBn. _GridHomeImage picks
   * each icon by position and counts on six entries in a fixed order.
   */
  private ArrayList<HashMap<String, Object>> listHome = new ArrayList<>();
  /**
   * Website page items from the "Website" or "WebsiteBn" node; each needs "title", "img" and "url"
   * for the adapter to bind and open it.
   */
  private ArrayList<HashMap<String, Object>> listWebsite = new ArrayList<>();
  /**
   * Quotes read by _quoteIslamic; one entry is picked at random and only its "title" value is
   * shown in text_quote.
   */
  private ArrayList<HashMap<String, Object>> listQuote = new ArrayList<>();
  /**
   * Children of the "Version" node. _checkUpdate reads only element 0, whose "versionCode",
   * "versionName", "img" and "new" values decide whether the update sheet appears and what it
   * shows.
   */
  private ArrayList<HashMap<String, Object>> listUpdate = new ArrayList<>();
  
  /**
   * Most recent task scheduled by any of the touch-animation helpers, which all share this field.
   * ACTION_UP and ACTION_CANCEL cancel whatever it holds before scheduling their own step, so a
   * pending press-in step cannot shrink a view after the finger lifts.
   */
  private TimerTask timer;
  private TimerTask timerfade;
  /**
   * Last task scheduled by _FadeoutHome; each call overwrites it, so only the newest one stays
   * reachable, while earlier ones already handed to _timer still run.
   */
  private TimerTask timerlistanimation;
  
  /**
   * Created in code by _viewPager and added to base, not inflated from the layout. onBackPressed,
   * _setCurrentTab and the tab listeners all use it, so none of them may run before _viewPager.
   */
  ViewPager viewPager;
  TabLayout tabLayout;
  
  private DrawerLayout _drawer;
  private LinearLayout linear_home;
  private LinearLayout linear_toolbar;
  private LinearLayout linear_main;
  private LinearLayout linear_tabs;
  private LinearLayout linear_menue_icon;
  private TextView text_activity_title;
  private ImageView img_menu;
  private LinearLayout base;
  /**
   * Holder for pages that MyPagerAdapter.destroyItem takes out of the pager; a page waits here
   * until instantiateItem pulls its body out again for the same position.
   */
  private LinearLayout trash;
  private LinearLayout linear_layouts;
  /**
   * The five page bodies. MyPagerAdapter moves layout1 to layout5 out of their current parent into
   * a freshly inflated page for positions 0 to 4.
   */
  private LinearLayout layout1;
  private LinearLayout layout2;
  private LinearLayout layout3;
  private LinearLayout layout4;
  private LinearLayout layout5;
  private ScrollView vscroll1;
  private WebView webview1;
  private ListView listview_home;
  private LinearLayout linear_scroll_bg;
  private LinearLayout layout1bg;
  private LinearLayout linear_quote_bg;
  private LinearLayout linear_quote;
  private TextView text_quote;
  private LinearLayout linear2;
  private ListView listview_mushaf;
  private LinearLayout linear1;
  private ListView listview_video;
  private LinearLayout linear3;
  private ListView listview_tv;
  private LinearLayout linear4;
  private ListView listview_website;
  private LinearLayout tab1;
  private LinearLayout tab2;
  private LinearLayout tab3;
  private LinearLayout tab4;
  private LinearLayout tab5;
  private ImageView img_tab1;
  private LinearLayout l1;
  private ImageView img_tab2;
  private LinearLayout l2;
  private ImageView img_tab3;
  private LinearLayout l3;
  private ImageView img_tab4;
  private LinearLayout l4;
  private ImageView img_tab5;
  private LinearLayout l5;
  private LinearLayout _drawer_linear1;
  private LinearLayout _drawer_linear2;
  private ScrollView _drawer_vscroll1;
  private ImageView _drawer_image_logo;
  private LinearLayout _drawer_linear_bg;
  private LinearLayout _drawer_linear_home;
  private LinearLayout _drawer_linear_mushaf;
  private LinearLayout _drawer_linear_video;
  private LinearLayout _drawer_linear_tv;
  private LinearLayout _drawer_linear_website;
  private LinearLayout _drawer_linear_setting;
  private LinearLayout _drawer_linearline1;
  private LinearLayout _drawer_linear_donate;
  private LinearLayout _drawer_linear_share;
  private LinearLayout _drawer_linear_rate;
  private LinearLayout _drawer_linear_moreapp;
  private LinearLayout _drawer_linear_best_app;
  private LinearLayout _drawer_linearline2;
  private LinearLayout _drawer_linear_privacy;
  private LinearLayout _drawer_linear_term;
  private LinearLayout _drawer_linear_about;
  private LinearLayout _drawer_linear_contact;
  private LinearLayout _drawer_linear_bottom;
  private ImageView _drawer_image_home;
  private TextView _drawer_text_home;
  private ImageView _drawer_image_mushaf;
  private TextView _drawer_text_mushaf;
  private ImageView _drawer_image_video;
  private TextView _drawer_text_video;
  private ImageView _drawer_image_tv;
  private TextView _drawer_text_tv;
  private ImageView _drawer_image_website;
  private TextView _drawer_text_website;
  private ImageView _drawer_image_setting;
  private TextView _drawer_text_setting;
  private ImageView _drawer_image_donate;
  private TextView _drawer_text_donate;
  private ImageView _drawer_image_donate_heart;
  private ImageView _drawer_image_share;
  private TextView _drawer_text_share;
  private ImageView _drawer_image_rate;
  private TextView _drawer_text_rate;
  private ImageView _drawer_image_moreapp;
  private TextView _drawer_text_moreapp;
  private ImageView _drawer_image_best_app;
  private TextView _drawer_text_best_app;
  private ImageView _drawer_image_privacy;
  private TextView _drawer_text_privacy;
  private ImageView _drawer_image_term;
  private TextView _drawer_text_term;
  private ImageView _drawer_image_about;
  private TextView _drawer_text_about;
  private ImageView _drawer_image_contact;
  private TextView _drawer_text_contact;
  private TextView _drawer_text_appname;
  private TextView _drawer_text_developer;
  
  /**
   * Task of the most recent _FadeOut call; each call overwrites it, which does not stop earlier
   * tasks already scheduled on _timer.
   */
  private TimerTask t;
  
  /**
   * Sends the connectivity request in _networkCheck; its listener, built in initialize, reacts
   * only to failures.
   */
  private RequestNetwork networkcheck;
  private RequestNetwork.RequestListener _networkcheck_request_listener;
  private Intent intent = new Intent();
  /**
   * Preferences named "file". They are the source of every colour string, the "language" code,
   * "newMosque", "rateShow" and "appOpenCount" read in this class. This class writes only
   * "newMosque" and "rateShow", both with commit.
   */
  private SharedPreferences file;
  /**
   * Each of the nine references below gets a ChildEventListener in initialize and loses it in
   * onDestroy. The page lists themselves come from separate one-time reads in the _Layout methods,
   * _quoteIslamic and _checkUpdate.
   */
  private DatabaseReference SurahEn = _firebase.getReference("Surah");
  private ChildEventListener _SurahEn_child_listener;
  private DatabaseReference SurahBangla = _firebase.getReference("SurahBn");
  private ChildEventListener _SurahBangla_child_listener;
  private DatabaseReference Mushaf = _firebase.getReference("Mushaf");
  private ChildEventListener _Mushaf_child_listener;
  private DatabaseReference Tvs = _firebase.getReference("Tv");
  private ChildEventListener _Tvs_child_listener;
  private DatabaseReference Website = _firebase.getReference("Website");
  private ChildEventListener _Website_child_listener;
  private DatabaseReference WebsiteBn = _firebase.getReference("WebsiteBn");
  private ChildEventListener _WebsiteBn_child_listener;
  private DatabaseReference Quote = _firebase.getReference("Quote");
  private ChildEventListener _Quote_child_listener;
  private DatabaseReference QuoteBn = _firebase.getReference("QuoteBn");
  private ChildEventListener _QuoteBn_child_listener;
  private DatabaseReference VersionCodeName = _firebase.getReference("Version");
  private ChildEventListener _VersionCodeName_child_listener;
  private SharedPreferences setting;
  private Intent intent_setting = new Intent();
  private Intent intent_rate = new Intent();
  private Intent intent_moreapp = new Intent();
  private Intent intent_webhome = new Intent();
  private Intent intent_webmushaf = new Intent();
  private Intent intent_webvideo = new Intent();
  private Intent intent_webtv = new Intent();
  /**
   * Shared by the privacy, terms and about drawer entries and by Listview_websiteAdapter. Each of
   * them sets the class and overwrites the "link" extra just before starting, so no earlier link
   * carries over.
   */
  private Intent intent_website = new Intent();
  private Toolbar _toolbar;
  private Intent intent_bestapp = new Intent();
  private Intent intent_mosqueList = new Intent();
  private Intent intent_contact = new Intent();

  @Override
  protected void onCreate(Bundle _savedInstanceState) {
    super.onCreate(_savedInstanceState);
    setContentView(R.layout.home);
    FirebaseApp.initializeApp(this);
    // initialize must come before initializeLogic: every step of the latter uses the views it
    // binds, the "file" preferences it opens and the request listener it creates.
    initialize(_savedInstanceState);
    initializeLogic();
  }
  private void initialize(Bundle _savedInstanceState) {
    _toolbar = (Toolbar) findViewById(R.id._toolbar);
    // The toolbar becomes the action bar so the drawer toggle can attach to it and
    // _status_bar_color can colour it. initializeLogic then hides it, and img_menu opens the
    // drawer instead.
    setSupportActionBar(_toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    _drawer = findViewById(R.id._drawer);
    // Both content descriptions reuse R.string.app_name. The toggle is registered as a drawer
    // listener and synced so its icon matches the drawer's state at start.
    ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(HomeActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
    _drawer.addDrawerListener(_toggle);
    _toggle.syncState();
    
    // Drawer views are looked up inside _nav_view because ids such as linear1, linear2, vscroll1
    // and linear_home also exist in the main layout, where findViewById on the activity could
    // return the main-layout view instead.
    LinearLayout _nav_view = findViewById(R.id._nav_view);
    
    linear_home = (LinearLayout) findViewById(R.id.linear_home);
    linear_toolbar = (LinearLayout) findViewById(R.id.linear_toolbar);
    linear_main = (LinearLayout) findViewById(R.id.linear_main);
    linear_tabs = (LinearLayout) findViewById(R.id.linear_tabs);
    linear_menue_icon = (LinearLayout) findViewById(R.id.linear_menue_icon);
    text_activity_title = (TextView) findViewById(R.id.text_activity_title);
    img_menu = (ImageView) findViewById(R.id.img_menu);
    base = (LinearLayout) findViewById(R.id.base);
    trash = (LinearLayout) findViewById(R.id.trash);
    linear_layouts = (LinearLayout) findViewById(R.id.linear_layouts);
    layout1 = (LinearLayout) findViewById(R.id.layout1);
    layout2 = (LinearLayout) findViewById(R.id.layout2);
    layout3 = (LinearLayout) findViewById(R.id.layout3);
    layout4 = (LinearLayout) findViewById(R.id.layout4);
    layout5 = (LinearLayout) findViewById(R.id.layout5);
    vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
    webview1 = (WebView) findViewById(R.id.webview1);
    // JavaScript and zoom are switched on here, before initializeLogic loads the page into this
    // WebView.
    webview1.getSettings().setJavaScriptEnabled(true);
    webview1.getSettings().setSupportZoom(true);
    listview_home = (ListView) findViewById(R.id.listview_home);
    linear_scroll_bg = (LinearLayout) findViewById(R.id.linear_scroll_bg);
    layout1bg = (LinearLayout) findViewById(R.id.layout1bg);
    linear_quote_bg = (LinearLayout) findViewById(R.id.linear_quote_bg);
    linear_quote = (LinearLayout) findViewById(R.id.linear_quote);
    text_quote = (TextView) findViewById(R.id.text_quote);
    linear2 = (LinearLayout) findViewById(R.id.linear2);
    listview_mushaf = (ListView) findViewById(R.id.listview_mushaf);
    linear1 = (LinearLayout) findViewById(R.id.linear1);
    listview_video = (ListView) findViewById(R.id.listview_video);
    linear3 = (LinearLayout) findViewById(R.id.linear3);
    listview_tv = (ListView) findViewById(R.id.listview_tv);
    linear4 = (LinearLayout) findViewById(R.id.linear4);
    listview_website = (ListView) findViewById(R.id.listview_website);
    tab1 = (LinearLayout) findViewById(R.id.tab1);
    tab2 = (LinearLayout) findViewById(R.id.tab2);
    tab3 = (LinearLayout) findViewById(R.id.tab3);
    tab4 = (LinearLayout) findViewById(R.id.tab4);
    tab5 = (LinearLayout) findViewById(R.id.tab5);
    img_tab1 = (ImageView) findViewById(R.id.img_tab1);
    l1 = (LinearLayout) findViewById(R.id.l1);
    img_tab2 = (ImageView) findViewById(R.id.img_tab2);
    l2 = (LinearLayout) findViewById(R.id.l2);
    img_tab3 = (ImageView) findViewById(R.id.img_tab3);
    l3 = (LinearLayout) findViewById(R.id.l3);
    img_tab4 = (ImageView) findViewById(R.id.img_tab4);
    l4 = (LinearLayout) findViewById(R.id.l4);
    img_tab5 = (ImageView) findViewById(R.id.img_tab5);
    l5 = (LinearLayout) findViewById(R.id.l5);
    _drawer_linear1 = (LinearLayout) _nav_view.findViewById(R.id.linear1);
    _drawer_linear2 = (LinearLayout) _nav_view.findViewById(R.id.linear2);
    _drawer_vscroll1 = (ScrollView) _nav_view.findViewById(R.id.vscroll1);
    _drawer_image_logo = (ImageView) _nav_view.findViewById(R.id.image_logo);
    _drawer_linear_bg = (LinearLayout) _nav_view.findViewById(R.id.linear_bg);
    _drawer_linear_home = (LinearLayout) _nav_view.findViewById(R.id.linear_home);
    _drawer_linear_mushaf = (LinearLayout) _nav_view.findViewById(R.id.linear_mushaf);
    _drawer_linear_video = (LinearLayout) _nav_view.findViewById(R.id.linear_video);
    _drawer_linear_tv = (LinearLayout) _nav_view.findViewById(R.id.linear_tv);
    _drawer_linear_website = (LinearLayout) _nav_view.findViewById(R.id.linear_website);
    _drawer_linear_setting = (LinearLayout) _nav_view.findViewById(R.id.linear_setting);
    _drawer_linearline1 = (LinearLayout) _nav_view.findViewById(R.id.linearline1);
    _drawer_linear_donate = (LinearLayout) _nav_view.findViewById(R.id.linear_donate);
    _drawer_linear_share = (LinearLayout) _nav_view.findViewById(R.id.linear_share);
    _drawer_linear_rate = (LinearLayout) _nav_view.findViewById(R.id.linear_rate);
    _drawer_linear_moreapp = (LinearLayout) _nav_view.findViewById(R.id.linear_moreapp);
    _drawer_linear_best_app = (LinearLayout) _nav_view.findViewById(R.id.linear_best_app);
    _drawer_linearline2 = (LinearLayout) _nav_view.findViewById(R.id.linearline2);
    _drawer_linear_privacy = (LinearLayout) _nav_view.findViewById(R.id.linear_privacy);
    _drawer_linear_term = (LinearLayout) _nav_view.findViewById(R.id.linear_term);
    _drawer_linear_about = (LinearLayout) _nav_view.findViewById(R.id.linear_about);
    _drawer_linear_contact = (LinearLayout) _nav_view.findViewById(R.id.linear_contact);
    _drawer_linear_bottom = (LinearLayout) _nav_view.findViewById(R.id.linear_bottom);
    _drawer_image_home = (ImageView) _nav_view.findViewById(R.id.image_home);
    _drawer_text_home = (TextView) _nav_view.findViewById(R.id.text_home);
    _drawer_image_mushaf = (ImageView) _nav_view.findViewById(R.id.image_mushaf);
    _drawer_text_mushaf = (TextView) _nav_view.findViewById(R.id.text_mushaf);
    _drawer_image_video = (ImageView) _nav_view.findViewById(R.id.image_video);
    _drawer_text_video = (TextView) _nav_view.findViewById(R.id.text_video);
    _drawer_image_tv = (ImageView) _nav_view.findViewById(R.id.image_tv);
    _drawer_text_tv = (TextView) _nav_view.findViewById(R.id.text_tv);
    _drawer_image_website = (ImageView) _nav_view.findViewById(R.id.image_website);
    _drawer_text_website = (TextView) _nav_view.findViewById(R.id.text_website);
    _drawer_image_setting = (ImageView) _nav_view.findViewById(R.id.image_setting);
    _drawer_text_setting = (TextView) _nav_view.findViewById(R.id.text_setting);
    _drawer_image_donate = (ImageView) _nav_view.findViewById(R.id.image_donate);
    _drawer_text_donate = (TextView) _nav_view.findViewById(R.id.text_donate);
    _drawer_image_donate_heart = (ImageView) _nav_view.findViewById(R.id.image_donate_heart);
    _drawer_image_share = (ImageView) _nav_view.findViewById(R.id.image_share);
    _drawer_text_share = (TextView) _nav_view.findViewById(R.id.text_share);
    _drawer_image_rate = (ImageView) _nav_view.findViewById(R.id.image_rate);
    _drawer_text_rate = (TextView) _nav_view.findViewById(R.id.text_rate);
    _drawer_image_moreapp = (ImageView) _nav_view.findViewById(R.id.image_moreapp);
    _drawer_text_moreapp = (TextView) _nav_view.findViewById(R.id.text_moreapp);
    _drawer_image_best_app = (ImageView) _nav_view.findViewById(R.id.image_best_app);
    _drawer_text_best_app = (TextView) _nav_view.findViewById(R.id.text_best_app);
    _drawer_image_privacy = (ImageView) _nav_view.findViewById(R.id.image_privacy);
    _drawer_text_privacy = (TextView) _nav_view.findViewById(R.id.text_privacy);
    _drawer_image_term = (ImageView) _nav_view.findViewById(R.id.image_term);
    _drawer_text_term = (TextView) _nav_view.findViewById(R.id.text_term);
    _drawer_image_about = (ImageView) _nav_view.findViewById(R.id.image_about);
    _drawer_text_about = (TextView) _nav_view.findViewById(R.id.text_about);
    _drawer_image_contact = (ImageView) _nav_view.findViewById(R.id.image_contact);
    _drawer_text_contact = (TextView) _nav_view.findViewById(R.id.text_contact);
    _drawer_text_appname = (TextView) _nav_view.findViewById(R.id.text_appname);
    _drawer_text_developer = (TextView) _nav_view.findViewById(R.id.text_developer);
    // Created before initializeLogic calls _networkCheck, which needs both this object and the
    // listener built further down in this method.
    networkcheck = new RequestNetwork(this);
    file = getSharedPreferences("file", Activity.MODE_PRIVATE);
    setting = getSharedPreferences("settings", Activity.MODE_PRIVATE);
    
    img_menu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        // Only opens the drawer; closing is left to the drawer entries, onBackPressed and
        // DrawerLayout's own gestures.
        if (!_drawer.isDrawerOpen(GravityCompat.START)) {
          _drawer.openDrawer(GravityCompat.START);
        }
      }
    });
    
    // Installing a WebViewClient, even one with empty callbacks, makes webview1 load link targets
    // itself instead of handing them to another app.
    webview1.setWebViewClient(new WebViewClient(){
      @Override
      public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
        super.onPageStarted(_param1, _param2, _param3);
        
      }
      
      @Override
      public void onPageFinished(WebView _param1, String _param2) {
        super.onPageFinished(_param1, _param2);
        
      }
    });
    
    // Tab icons only change the pager page; the OnPageChangeListener from _viewPager then calls
    // _setPosition to restyle the tabs and title. These icons also carry touch listeners from
    // _allClickerAnimation, which return false, so this click still fires.
    img_tab1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        _setCurrentTab(0);
        
      }
    });
    
    img_tab2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        _setCurrentTab(1);
        
      }
    });
    
    img_tab3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        _setCurrentTab(2);
        
      }
    });
    
    img_tab4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        _setCurrentTab(3);
        
      }
    });
    
    img_tab5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        _setCurrentTab(4);
        
      }
    });
    
    // Any answer counts as being online, so onResponse does nothing. onErrorResponse opens a new
    // no-network sheet each time it is called; that sheet's retry button calls _networkCheck
    // again, which may open another sheet.
    _networkcheck_request_listener = new RequestNetwork.RequestListener() {
      @Override
      public void onResponse(String _param1, String _param2) {
        
      }
      
      @Override
      public void onErrorResponse(String _param1, String _param2) {
        _NoNetworkSheetBottom();
      }
    };
    
    // The child listeners on the nine nodes decode each added, changed or removed child into a map
    // but store nothing; page content is built from one-time reads instead. onCancelled likewise
    // reads the error code and message without acting on them.
    _SurahEn_child_listener = new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildChanged(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildMoved(DataSnapshot _param1, String _param2) {
        
      }
      
      @Override
      public void onChildRemoved(DataSnapshot _param1) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();
        
      }
    };
    // Attached here and detached in onDestroy with the same listener object. removeEventListener
    // matches by that object, so the field must not be reassigned in between.
    SurahEn.addChildEventListener(_SurahEn_child_listener);
    
    _SurahBangla_child_listener = new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildChanged(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildMoved(DataSnapshot _param1, String _param2) {
        
      }
      
      @Override
      public void onChildRemoved(DataSnapshot _param1) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();
        
      }
    };
    SurahBangla.addChildEventListener(_SurahBangla_child_listener);
    
    _Mushaf_child_listener = new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildChanged(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildMoved(DataSnapshot _param1, String _param2) {
        
      }
      
      @Override
      public void onChildRemoved(DataSnapshot _param1) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();
        
      }
    };
    Mushaf.addChildEventListener(_Mushaf_child_listener);
    
    _Tvs_child_listener = new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildChanged(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildMoved(DataSnapshot _param1, String _param2) {
        
      }
      
      @Override
      public void onChildRemoved(DataSnapshot _param1) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();
        
      }
    };
    Tvs.addChildEventListener(_Tvs_child_listener);
    
    _Website_child_listener = new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildChanged(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildMoved(DataSnapshot _param1, String _param2) {
        
      }
      
      @Override
      public void onChildRemoved(DataSnapshot _param1) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();
        
      }
    };
    Website.addChildEventListener(_Website_child_listener);
    
    _WebsiteBn_child_listener = new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildChanged(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildMoved(DataSnapshot _param1, String _param2) {
        
      }
      
      @Override
      public void onChildRemoved(DataSnapshot _param1) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();
        
      }
    };
    WebsiteBn.addChildEventListener(_WebsiteBn_child_listener);
    
    _Quote_child_listener = new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildChanged(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildMoved(DataSnapshot _param1, String _param2) {
        
      }
      
      @Override
      public void onChildRemoved(DataSnapshot _param1) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();
        
      }
    };
    Quote.addChildEventListener(_Quote_child_listener);
    
    _QuoteBn_child_listener = new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildChanged(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildMoved(DataSnapshot _param1, String _param2) {
        
      }
      
      @Override
      public void onChildRemoved(DataSnapshot _param1) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();
        
      }
    };
    QuoteBn.addChildEventListener(_QuoteBn_child_listener);
    
    _VersionCodeName_child_listener = new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildChanged(DataSnapshot _param1, String _param2) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onChildMoved(DataSnapshot _param1, String _param2) {
        
      }
      
      @Override
      public void onChildRemoved(DataSnapshot _param1) {
        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        
      }
      
      @Override
      public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();
        
      }
    };
    VersionCodeName.addChildEventListener(_VersionCodeName_child_listener);
    
    // Setting a listener, even an empty one, makes the view clickable, so it consumes taps on
    // otherwise empty parts of the drawer.
    _drawer_linear1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        
      }
    });
    
    _drawer_linear2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        
      }
    });
    
    _drawer_linear_bg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        
      }
    });
    
    // Drawer page entries 0 to 4 mirror the tab icons. They move the pager, which restyles the
    // tabs through onPageSelected, and then close the drawer if it is open.
    _drawer_linear_home.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        _setCurrentTab(0);
        if (_drawer.isDrawerOpen(GravityCompat.START)) {
        	_drawer.closeDrawer(GravityCompat.START);
        }
      }
    });
    
    _drawer_linear_mushaf.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        _setCurrentTab(1);
        if (_drawer.isDrawerOpen(GravityCompat.START)) {
        	_drawer.closeDrawer(GravityCompat.START);
        }
      }
    });
    
    _drawer_linear_video.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        _setCurrentTab(2);
        if (_drawer.isDrawerOpen(GravityCompat.START)) {
        	_drawer.closeDrawer(GravityCompat.START);
        }
      }
    });
    
    _drawer_linear_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        _setCurrentTab(3);
        if (_drawer.isDrawerOpen(GravityCompat.START)) {
        	_drawer.closeDrawer(GravityCompat.START);
        }
      }
    });
    
    _drawer_linear_website.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        _setCurrentTab(4);
        if (_drawer.isDrawerOpen(GravityCompat.START)) {
        	_drawer.closeDrawer(GravityCompat.START);
        }
      }
    });
    
    // Settings opens over this screen with a fade. The drawer is closed after startActivity, so it
    // is already shut when the user comes back.
    _drawer_linear_setting.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        intent_setting.setClass(getApplicationContext(), SettingsActivity.class);
        startActivity(intent_setting);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (_drawer.isDrawerOpen(GravityCompat.START)) {
        	_drawer.closeDrawer(GravityCompat.START);
        }
      }
    });
    
    _drawer_linearline1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        
      }
    });
    
    _drawer_linear_donate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        // Marks the new-mosque notice as seen: "newMosque" becomes "no" through commit, which
        // writes synchronously, and the heart is hidden at once. On later starts _DrawerDesign
        // keeps it hidden because it hides the heart for "no".
        file.edit().putString("newMosque", "no").commit();
        _drawer_image_donate_heart.setVisibility(View.GONE);
        intent_mosqueList.setClass(getApplicationContext(), DonateMosqueActivity.class);
        startActivity(intent_mosqueList);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
    });
    
    _drawer_linear_share.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        // Builds a plain-text ACTION_SEND with a fixed message and subject and wraps it in a
        // chooser, so the user picks the receiving app each time.
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Assalamu Alaikum, Al-Quran for Life is an Islamic Android app, Free and no Ads. Download https://play.google.com/store/apps/details?id=com.example.apps.quran");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download Al-Quran for Life Android App");
        startActivity(Intent.createChooser(shareIntent, "Window name"));
      }
    });
    
    _drawer_linear_rate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        // _RateAndUpdate opens the app's store listing, the same target used by the rate sheet and
        // the update sheet buttons.
        _RateAndUpdate();
      }
    });
    
    _drawer_linear_moreapp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        // ACTION_VIEW with an https Uri lets the system pick an installed app, a browser or a
        // store app, to open the page.
        intent_moreapp.setAction(Intent.ACTION_VIEW);
        intent_moreapp.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
        startActivity(intent_moreapp);
      }
    });
    
    _drawer_linear_best_app.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        intent_bestapp.setClass(getApplicationContext(), BestAppActivity.class);
        startActivity(intent_bestapp);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
    });
    
    _drawer_linear_privacy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        // Privacy, terms and about all open WebsiteActivity with a fixed page in the "link" extra,
        // reusing intent_website.
        intent_website.setClass(getApplicationContext(), WebsiteActivity.class);
        intent_website.putExtra("link", "https://app-pages.example/2020/02/privacy.html");
        startActivity(intent_website);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
    });
    
    _drawer_linear_term.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        intent_website.setClass(getApplicationContext(), WebsiteActivity.class);
        intent_website.putExtra("link", "https://app-pages.example/2020/02/terms-and-conditions.html");
        startActivity(intent_website);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
    });
    
    _drawer_linear_about.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        intent_website.setClass(getApplicationContext(), WebsiteActivity.class);
        intent_website.putExtra("link", "https://app-pages.example/2020/02/about.html");
        startActivity(intent_website);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
    });
    
    _drawer_linear_contact.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        intent_contact.setClass(getApplicationContext(), ContactusActivity.class);
        startActivity(intent_contact);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
    });
    
    _drawer_linear_bottom.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        
      }
    });
  }
  
  private void initializeLogic() {
    // The check is asynchronous. If it fails, the no-network sheet appears over whatever the rest
    // of setup has drawn by then.
    _networkCheck();
    // Hidden once initialize has set it up, so the custom linear_toolbar is the visible header;
    // _ThemeAndColors still sets the hidden bar's background later.
    getSupportActionBar().hide();
    // webview1 loads a fixed page while INVISIBLE: the page loads and keeps its layout space but
    // is not drawn.
    webview1.loadUrl("https://visits-page.example/");
    webview1.setVisibility(View.INVISIBLE);
    // These two values must equal the first "Version" child's versionCode and versionName for the
    // update sheet to stay hidden. They are set before _checkUpdate starts its read.
    versionCode = 2;
    versionName = "1.0";
    _checkUpdate();
    // Builds the pager and attaches it to base. The tab listeners wired in initialize,
    // onBackPressed and _setCurrentTab all dereference viewPager, which stays null until this
    // runs.
    _viewPager();
    _ThemeAndColors();
    // ViewPager fires onPageSelected only when the page changes, not for the page shown at start,
    // so page 0's tab and title are styled here by hand.
    _setPosition(0);
    _allFadeout();
    _allClickerAnimation();
    // Sizes the tab bar and layout1bg before _Layout1 adds the home grid into layout1bg.
    _allLayoutWidthHeight();
    // _Layout1 fills the home page synchronously from fixed entries. _Layout2 to _Layout5 only
    // start database reads, and each page's grid is added when its read returns, in whatever order
    // the answers arrive.
    _Layout1();
    _Layout2();
    _Layout3();
    _Layout4();
    _Layout5();
    _DrawerDesign();
    // The ListViews stay gone. Each _Layout method still gives its ListView an adapter, but only
    // the GridViews built alongside are visible.
    listview_home.setVisibility(View.GONE);
    listview_video.setVisibility(View.GONE);
    listview_mushaf.setVisibility(View.GONE);
    listview_tv.setVisibility(View.GONE);
    listview_website.setVisibility(View.GONE);
    // _quoteIslamic reads a node asynchronously, while _RateThisApp may open the rate sheet at
    // once, on top of the finished layout.
    _quoteIslamic();
    _RateThisApp();
  }
  
  @Override
  protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
    super.onActivityResult(_requestCode, _resultCode, _data);
  }
  
  @Override
  public void onBackPressed() {
    // Back first closes an open drawer. Otherwise page 0 finishes the activity and pages 1 to 4
    // return to page 0. For example, from the TV page (3) one press shows the home page and a
    // second press exits.
    if (_drawer.isDrawerOpen(GravityCompat.START)) {
      _drawer.closeDrawer(GravityCompat.START);
    }
    else {
      if (viewPager.getCurrentItem() == 0) {finish();}
      else if (viewPager.getCurrentItem() == 1) {viewPager.setCurrentItem(0);}
      else if (viewPager.getCurrentItem() == 2) {viewPager.setCurrentItem(0);}
      else if (viewPager.getCurrentItem() == 3) {viewPager.setCurrentItem(0);}
      else if (viewPager.getCurrentItem() == 4) {viewPager.setCurrentItem(0);}
    }
  }
  
  @Override
  public void onResume() {
    super.onResume();
    
  }
  
  @Override
  public void onStop() {
    super.onStop();
  }
  @Override
  public void onPause() {
    super.onPause();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling the Timer drops every delayed animation step still waiting, so none can post to a
    // destroyed activity. Each removeEventListener passes the same listener object that initialize
    // registered on that reference.
    _timer.cancel();
    SurahEn.removeEventListener(_SurahEn_child_listener);
    SurahBangla.removeEventListener(_SurahBangla_child_listener);
    Mushaf.removeEventListener(_Mushaf_child_listener);
    Tvs.removeEventListener(_Tvs_child_listener);
    Website.removeEventListener(_Website_child_listener);
    WebsiteBn.removeEventListener(_WebsiteBn_child_listener);
    Quote.removeEventListener(_Quote_child_listener);
    QuoteBn.removeEventListener(_QuoteBn_child_listener);
    VersionCodeName.removeEventListener(_VersionCodeName_child_listener);
  }
  
  /**
   * Status and navigation bar colours are set from Lollipop (API 21) on, although the action
   * bar background is set on every version.
   */
  private void _status_bar_color(final String _statusbarcolor, final String _navbarcolor) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
      Window _w = getWindow();
      // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
      // the status bar is not translucent, so both flags are changed first.
      _w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      _w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      _w.setStatusBarColor(Color.parseColor(_statusbarcolor));
      _w.setNavigationBarColor(Color.parseColor(_navbarcolor));
    } getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(_statusbarcolor)));
    
  }
  
  private void _viewPager() {
    viewPager = new ViewPager(this);
    // Full width with height wrapping content, then added as a child of base, which is where the
    // pages appear.
    viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    MyPagerAdapter adapter = new MyPagerAdapter();
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(0);
    base.addView(viewPager);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int _position) {
        // Reads getCurrentItem rather than _position; both hold the newly selected page when the
        // callback fires.
        _setPosition(viewPager.getCurrentItem());
      }
      
      @Override
      public void onPageScrollStateChanged(int _state) {
      }
      
      @Override
      public void onPageScrolled(int _position, float _positionOffset, int _positionOffsetPixels) {
      }
    });
    tabLayout = new TabLayout(this);
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
  }
  
  // Highlights the selected tab and updates the title for the given page.
  private void _setPosition(final double _position) {
    // _position arrives as a double; the whole numbers 0 to 4 compare exactly, and any other value
    // matches no branch and leaves the tabs untouched. Each branch fills the chosen icon, gives
    // its container colorImageTab, resets the other four containers to colorTab and outline icons,
    // and sets the title for the current language.
    if (_position == 0) {
      img_tab1.setImageResource(R.drawable.home_fill_512);
      _card_style(l1, 0, 0, file.getString("colorImageTab", ""));
      _card_style(l2, 0, 0, file.getString("colorTab", ""));
      _card_style(l3, 0, 0, file.getString("colorTab", ""));
      _card_style(l4, 0, 0, file.getString("colorTab", ""));
      _card_style(l5, 0, 0, file.getString("colorTab", ""));
      img_tab2.setImageResource(R.drawable.book_outline_512);
      img_tab3.setImageResource(R.drawable.video_outline_512);
      img_tab4.setImageResource(R.drawable.tv_outline_512);
      img_tab5.setImageResource(R.drawable.grid_outline_512);
      _activitySetTitlee("Al-Quran for Life", "Al-Quran for Life");
      // Applied after _card_style, this replaces the container's plain background with one of the
      // same colour whose two bottom corners are rounded. Only the selected tab gets this shape;
      // the other containers keep the square corners from _card_style.
      _roundedCorners(l1, 0, 0, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), file.getString("colorImageTab", ""), 0, file.getString("colorImageTab", ""), 0, "notes");
    } else if (_position == 1) {
      img_tab2.setImageResource(R.drawable.book_fill_512);
      _card_style(l2, 0, 0, file.getString("colorImageTab", ""));
      _card_style(l1, 0, 0, file.getString("colorTab", ""));
      _card_style(l3, 0, 0, file.getString("colorTab", ""));
      _card_style(l4, 0, 0, file.getString("colorTab", ""));
      _card_style(l5, 0, 0, file.getString("colorTab", ""));
      img_tab1.setImageResource(R.drawable.home_outline_512);
      img_tab3.setImageResource(R.drawable.video_outline_512);
      img_tab4.setImageResource(R.drawable.tv_outline_512);
      img_tab5.setImageResource(R.drawable.grid_outline_512);
      _activitySetTitlee("Mushafs", "\u09ae\u09c1\u09b8\u09b9\u09be\u09ab");
      _roundedCorners(l2, 0, 0, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), file.getString("colorImageTab", ""), 0, file.getString("colorImageTab", ""), 0, "notes");
    } else if (_position == 2) {
      img_tab3.setImageResource(R.drawable.video_fill_512);
      _card_style(l3, 0, 0, file.getString("colorImageTab", ""));
      _card_style(l1, 0, 0, file.getString("colorTab", ""));
      _card_style(l2, 0, 0, file.getString("colorTab", ""));
      _card_style(l4, 0, 0, file.getString("colorTab", ""));
      _card_style(l5, 0, 0, file.getString("colorTab", ""));
      img_tab1.setImageResource(R.drawable.home_outline_512);
      img_tab2.setImageResource(R.drawable.book_outline_512);
      img_tab4.setImageResource(R.drawable.tv_outline_512);
      img_tab5.setImageResource(R.drawable.grid_outline_512);
      _activitySetTitlee("Surah Videos", "\u09ad\u09bf\u09a1\u09bf\u0993 \u09b8\u09c1\u09b0\u09be");
      _roundedCorners(l3, 0, 0, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), file.getString("colorImageTab", ""), 0, file.getString("colorImageTab", ""), 0, "notes");
    } else if (_position == 3) {
      img_tab4.setImageResource(R.drawable.tv_fill_512);
      _card_style(l4, 0, 0, file.getString("colorImageTab", ""));
      _card_style(l1, 0, 0, file.getString("colorTab", ""));
      _card_style(l2, 0, 0, file.getString("colorTab", ""));
      _card_style(l3, 0, 0, file.getString("colorTab", ""));
      _card_style(l5, 0, 0, file.getString("colorTab", ""));
      img_tab1.setImageResource(R.drawable.home_outline_512);
      img_tab2.setImageResource(R.drawable.book_outline_512);
      img_tab3.setImageResource(R.drawable.video_outline_512);
      img_tab5.setImageResource(R.drawable.grid_outline_512);
      _activitySetTitlee("Islamic TVs", "\u0987\u09b8\u09b2\u09be\u09ae\u09bf\u0995 \u099f\u09bf\u09ad\u09bf");
      _roundedCorners(l4, 0, 0, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), file.getString("colorImageTab", ""), 0, file.getString("colorImageTab", ""), 0, "notes");
    } else if (_position == 4) {
      img_tab5.setImageResource(R.drawable.grid_fill_512);
      _card_style(l5, 0, 0, file.getString("colorImageTab", ""));
      _card_style(l1, 0, 0, file.getString("colorTab", ""));
      _card_style(l2, 0, 0, file.getString("colorTab", ""));
      _card_style(l3, 0, 0, file.getString("colorTab", ""));
      _card_style(l4, 0, 0, file.getString("colorTab", ""));
      img_tab1.setImageResource(R.drawable.home_outline_512);
      img_tab2.setImageResource(R.drawable.book_outline_512);
      img_tab3.setImageResource(R.drawable.video_outline_512);
      img_tab4.setImageResource(R.drawable.tv_outline_512);
      _activitySetTitlee("Islamic Websites", "\u0987\u09b8\u09b2\u09be\u09ae\u09bf\u0995 \u0993\u09df\u09c7\u09ac\u09b8\u09be\u0987\u099f");
      _roundedCorners(l5, 0, 0, SketchwareUtil.getDip(getApplicationContext(), 30), SketchwareUtil.getDip(getApplicationContext(), 30), file.getString("colorImageTab", ""), 0, file.getString("colorImageTab", ""), 0, "notes");
    }
  }
  
  private void _allFadeout() {
    
    
  }
  
  
  private void _listTargetTransition(final View _first, final View _second, final String _text1, final String _text2, final String _text3, final String _text4, final String _text5) {
    
  }
  
  /**
   * Adapter over a list of website maps, used for the website grid and the hidden website
   * ListView. It keeps the list reference it was built with, so a later replacement of listWebsite
   * does not reach it.
   */
  public class Listview_websiteAdapter extends BaseAdapter {
    ArrayList<HashMap<String, Object>> _data;
    public Listview_websiteAdapter(ArrayList<HashMap<String, Object>> _arr) {
      _data = _arr;
    }
    
    @Override
    public int getCount() {
      return _data.size();
    }
    
    @Override
    public HashMap<String, Object> getItem(int _index) {
      return _data.get(_index);
    }
    
    @Override
    public long getItemId(int _index) {
      return _index;
    }
    
    @Override
    public View getView(final int _position, View _v, ViewGroup _container) {
      // A recycled row (_v not null) is reused and only rebound. A new row is inflated without a
      // parent, so the layout root's own layout params are not applied.
      LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View _view = _v;
      if (_view == null) {
        _view = _inflater.inflate(R.layout.cusviewebsite, null);
      }
      
      final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
      final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
      final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
      final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
      final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
      final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
      
      // Height is a third of the screen width using integer division, and width fills the parent;
      // on a 1080 px wide screen the image is 360 px tall. _MarginHeightWidth takes height before
      // width.
      _MarginHeightWidth(imageview1, SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) / 3, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
      // Each item must hold "title", "img" and "url". A missing key gives null here, and toString
      // then throws NullPointerException.
      textview1.setText(_data.get(_position).get("title").toString());
      _TextColorFilter(textview1, file.getString("colorText", ""));
      _fontsChange(textview1);
      _textviewSizeLanguge(textview1, 14, 15);
      Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("img").toString())).into(imageview1);
      _card_style(linear1, 0, 0, file.getString("colorBg", ""));
      // On a freshly inflated row, linear2's parent is a LinearLayout, so _addCardView wraps it in
      // a CardView. On a recycled row its parent is already that CardView, which is a FrameLayout,
      // so the call does nothing and the card keeps its first colour.
      _addCardView(linear2, SketchwareUtil.getDip(getApplicationContext(), 7), SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 4), SketchwareUtil.getDip(getApplicationContext(), 4), true, file.getString("colorCard", ""));
      // The listener is replaced on every bind so the captured _position matches the item now
      // shown in this recycled row.
      linear1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View _view) {
            intent_website.setClass(getApplicationContext(), WebsiteActivity.class);
            intent_website.putExtra("link", _data.get(_position).get("url").toString());
            startActivity(intent_website);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
          }
      });
      
      return _view;
    }
  }
  
  public class Listview_tvAdapter extends BaseAdapter {
    ArrayList<HashMap<String, Object>> _data;
    public Listview_tvAdapter(ArrayList<HashMap<String, Object>> _arr) {
      _data = _arr;
    }
    
    @Override
    public int getCount() {
      return _data.size();
    }
    
    @Override
    public HashMap<String, Object> getItem(int _index) {
      return _data.get(_index);
    }
    
    @Override
    public long getItemId(int _index) {
      return _index;
    }
    
    @Override
    public View getView(final int _position, View _v, ViewGroup _container) {
      LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View _view = _v;
      if (_view == null) {
        _view = _inflater.inflate(R.layout.cusviewtv, null);
      }
      
      final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
      final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
      final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
      final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
      final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
      final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
      
      // Height is (screen width / 3) × 0.8: a 1080 px wide screen gives 360 × 0.8 = 288 px,
      // truncated to int inside _MarginHeightWidth.
      _MarginHeightWidth(imageview1, (SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) / 3) * 0.8, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
      textview1.setText(_data.get(_position).get("title").toString());
      _TextColorFilter(textview1, file.getString("colorText", ""));
      _fontsChange(textview1);
      _textviewSizeLanguge(textview1, 14, 15);
      Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("img").toString())).into(imageview1);
      _card_style(linear1, 0, 0, file.getString("colorBg", ""));
      _addCardView(linear2, SketchwareUtil.getDip(getApplicationContext(), 8), SketchwareUtil.getDip(getApplicationContext(), 13), SketchwareUtil.getDip(getApplicationContext(), 4), SketchwareUtil.getDip(getApplicationContext(), 4), true, file.getString("colorCard", ""));
      linear1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View _view) {
            // Besides "title", "img" and "url", a TV item must carry "poster" and "des"; all five
            // are read when the cell is tapped.
            intent_webtv.setClass(getApplicationContext(), WebtvActivity.class);
            intent_webtv.putExtra("link", _data.get(_position).get("url").toString());
            intent_webtv.putExtra("title", _data.get(_position).get("title").toString());
            intent_webtv.putExtra("poster", _data.get(_position).get("poster").toString());
            intent_webtv.putExtra("des", _data.get(_position).get("des").toString());
            startActivity(intent_webtv);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
          }
      });
      
      return _view;
    }
  }
  
  public class Listview_videoAdapter extends BaseAdapter {
    ArrayList<HashMap<String, Object>> _data;
    public Listview_videoAdapter(ArrayList<HashMap<String, Object>> _arr) {
      _data = _arr;
    }
    
    @Override
    public int getCount() {
      return _data.size();
    }
    
    @Override
    public HashMap<String, Object> getItem(int _index) {
      return _data.get(_index);
    }
    
    @Override
    public long getItemId(int _index) {
      return _index;
    }
    
    @Override
    public View getView(final int _position, View _v, ViewGroup _container) {
      LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View _view = _v;
      if (_view == null) {
        _view = _inflater.inflate(R.layout.cusviewsura, null);
      }
      
      final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
      final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
      final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
      final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
      final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
      final TextView sura_number = (TextView) _view.findViewById(R.id.sura_number);
      final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
      
      // Height is (screen width / 2) × 0.48: a 1080 px wide screen gives 540 × 0.48 = 259.2, which
      // _MarginHeightWidth truncates to 259 px.
      _MarginHeightWidth(imageview1, (SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) / 2) * 0.48, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
      textview1.setText(_data.get(_position).get("title").toString());
      // The badge shows the one-based position, so row 0 reads 1. _EnNumberToBangla keeps ASCII
      // digits for "en" and swaps them for "bn".
      _EnNumberToBangla(sura_number, String.valueOf(_position + 1));
      _TextColorFilter(sura_number, file.getString("colorBg", ""));
      _fontsChange(textview1);
      _fontsChange(sura_number);
      _TextColorFilter(textview1, file.getString("colorText", ""));
      _textviewSizeLanguge(textview1, 14, 15);
      _textviewSizeLanguge(sura_number, 10, 11);
      // The thumbnail address joins a fixed prefix, the item's "code" value and a fixed image-name
      // suffix with concat, so every video item needs a "code" value.
      Glide.with(getApplicationContext()).load(Uri.parse("https://img.youtube.com/vi/".concat(_data.get(_position).get("code").toString().concat("/sddefault.jpg")))).into(imageview1);
      _card_style(linear1, 0, 0, file.getString("colorBg", ""));
      _addCardView(linear2, SketchwareUtil.getDip(getApplicationContext(), 8), SketchwareUtil.getDip(getApplicationContext(), 13), SketchwareUtil.getDip(getApplicationContext(), 4), SketchwareUtil.getDip(getApplicationContext(), 4), true, file.getString("colorCard", ""));
      // Badge background: the top-left corner is square and the other three use a radius of
      // SketchwareUtil.getDip(…, 360), filled with colorText. The number itself is drawn in
      // colorBg, set a few lines above.
      _roundedCorners(sura_number, 0, SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorText", ""), 0, file.getString("colorText", ""), SketchwareUtil.getDip(getApplicationContext(), 5), "A");
      // Each bind shrinks the row to scale 0 and schedules a grow back after 80 ms, so rows pop in
      // as they are bound.
      if (_position % 2 == 1) {
          _FadeOut(linear1, 80);
      } else {
          _FadeOut(linear1, 80);
      }
      linear1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View _view) {
            intent_webvideo.setClass(getApplicationContext(), WebvideoActivity.class);
            intent_webvideo.putExtra("link", _data.get(_position).get("code").toString());
            intent_webvideo.putExtra("title", _data.get(_position).get("title").toString());
            intent_webvideo.putExtra("des", _data.get(_position).get("des").toString());
            // pos is sent zero-based as a string, whereas Listview_homeAdapter sends a one-based
            // pos.
            intent_webvideo.putExtra("pos", String.valueOf(_position));
            startActivity(intent_webvideo);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
          }
      });
      
      return _view;
    }
  }
  
  public class Listview_mushafAdapter extends BaseAdapter {
    ArrayList<HashMap<String, Object>> _data;
    public Listview_mushafAdapter(ArrayList<HashMap<String, Object>> _arr) {
      _data = _arr;
    }
    
    @Override
    public int getCount() {
      return _data.size();
    }
    
    @Override
    public HashMap<String, Object> getItem(int _index) {
      return _data.get(_index);
    }
    
    @Override
    public long getItemId(int _index) {
      return _index;
    }
    
    @Override
    public View getView(final int _position, View _v, ViewGroup _container) {
      LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View _view = _v;
      if (_view == null) {
        _view = _inflater.inflate(R.layout.cusviewmushaf, null);
      }
      
      final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
      final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
      final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
      final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
      
      // Height is (screen width / 3) × 1.15: a 1080 px wide screen gives 360 × 1.15 = 414 px.
      _MarginHeightWidth(imageview1, (SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) / 3) * 1.15, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
      _TextColorFilter(textview1, file.getString("colorText", ""));
      // The title key follows the language: "title" for "en" and "titleBn" for "bn". With any
      // other value, the text stays as the recycled row or the layout had it.
      if (file.getString("language", "").equals("en")) {
        textview1.setText(_data.get(_position).get("title").toString());
      }
      if (file.getString("language", "").equals("bn")) {
        textview1.setText(_data.get(_position).get("titleBn").toString());
      }
      _fontsChange(textview1);
      _textviewSizeLanguge(textview1, 13, 14);
      Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("img").toString())).into(imageview1);
      _card_style(linear1, 0, 0, file.getString("colorBg", ""));
      _addCardView(linear2, SketchwareUtil.getDip(getApplicationContext(), 8), SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 4), SketchwareUtil.getDip(getApplicationContext(), 4), true, file.getString("colorCard", ""));
      linear1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View _view) {
            intent_webmushaf.setClass(getApplicationContext(), WebmushafActivity.class);
            intent_webmushaf.putExtra("link", _data.get(_position).get("url").toString());
            intent_webmushaf.putExtra("img", _data.get(_position).get("img").toString());
            // The title extra is the text shown in the cell, so the next screen gets the name in
            // the current language without choosing a key itself.
            intent_webmushaf.putExtra("title", textview1.getText().toString());
            startActivity(intent_webmushaf);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
          }
      });
      
      return _view;
    }
  }
  
  public class Listview_homeAdapter extends BaseAdapter {
    ArrayList<HashMap<String, Object>> _data;
    public Listview_homeAdapter(ArrayList<HashMap<String, Object>> _arr) {
      _data = _arr;
    }
    
    @Override
    public int getCount() {
      return _data.size();
    }
    
    @Override
    public HashMap<String, Object> getItem(int _index) {
      return _data.get(_index);
    }
    
    @Override
    public long getItemId(int _index) {
      return _index;
    }
    
    @Override
    public View getView(final int _position, View _v, ViewGroup _container) {
      LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View _view = _v;
      if (_view == null) {
        _view = _inflater.inflate(R.layout.cusviehome, null);
      }
      
      final LinearLayout linearbg = (LinearLayout) _view.findViewById(R.id.linearbg);
      final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
      final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
      final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
      final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
      final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
      final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
      
      // The icon comes from bundled drawables chosen by position, not from the item map; only
      // "title" and "link" are read from the map.
      _GridHomeImage(imageview1, _position);
      // Height is (screen width − SketchwareUtil.getDip(…, 30)) / 3, so three cells span the width
      // left after that amount is taken off.
      _MarginHeightWidth(imageview1, (SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) - SketchwareUtil.getDip(getApplicationContext(), 30)) / 3, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
      textview1.setText(_data.get(_position).get("title").toString());
      _TextColorFilter(textview1, file.getString("colorText", ""));
      _fontsChange(textview1);
      _textviewSizeLanguge(textview1, 14, 15);
      _card_style(linear1, 0, 0, file.getString("colorBg", ""));
      _addCardView(linear2, SketchwareUtil.getDip(getApplicationContext(), 9), SketchwareUtil.getDip(getApplicationContext(), 13), SketchwareUtil.getDip(getApplicationContext(), 5), SketchwareUtil.getDip(getApplicationContext(), 5), true, file.getString("colorCard", ""));
      // The click is set on linearbg, the outermost container. pos is sent one-based as a string,
      // so the third entry sends "3".
      linearbg.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View _view) {
            intent_webhome.setClass(getApplicationContext(), WebhomeActivity.class);
            intent_webhome.putExtra("link", _data.get(_position).get("link").toString());
            intent_webhome.putExtra("pos", String.valueOf(_position + 1));
            startActivity(intent_webhome);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
          }
      });
      
      return _view;
    }
  }
  
  
  /**
   * Pager adapter with five fixed pages. Each page is a freshly inflated "empty" layout whose
   * linear1 receives one of layout1 to layout5. The page bodies are therefore the same view
   * objects every time: they are moved, never copied.
   */
  private class MyPagerAdapter extends PagerAdapter {
    public Object instantiateItem(ViewGroup container, final int position) {
      LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View v = null;
      View view = _inflater.inflate(R.layout.empty, null);
      LinearLayout ll1 = view.findViewById(R.id.linear1);
      if (position == 0) {
        
        // A view can have only one parent, and addView throws IllegalStateException for a child
        // that already has one. The body is therefore first detached from wherever it is: its
        // initial parent, an old page parked in trash, or a page still in the pager.
        v = (View)layout1.getParent(); if (v != null) ((ViewGroup)v).removeView(layout1);
        
        ll1.addView(layout1);
      }
      else
        if (position == 1) {
        v = (View)layout2.getParent(); if (v != null) ((ViewGroup)v).removeView(layout2);
        
        ll1.addView(layout2);
      }
      else
        if (position == 2) {
        v = (View)layout3.getParent(); if (v != null) ((ViewGroup)v).removeView(layout3);
        
        ll1.addView(layout3);
      }
      else
        if (position == 3) {
        v = (View)layout4.getParent(); if (v != null) ((ViewGroup)v).removeView(layout4);
        
        ll1.addView(layout4);
      }
      else
        if (position == 4) {
        v = (View)layout5.getParent(); if (v != null) ((ViewGroup)v).removeView(layout5);
        
        ll1.addView(layout5);
      }
      
    // The page is inserted at index 0 and returned as its own key, which is what isViewFromObject
    // compares against.
    container.addView(view, 0);
    return view;
      
      
      
    }


    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
      // The removed page is parked in trash; its body is moved out of it the next time
      // instantiateItem builds that position.
      trash.addView((View) object);
    }


    public int getCount() {
      return 5;
    }


    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }


    /**
     * Returning null means the pager saves no adapter state across configuration changes.
     */
    public Parcelable saveState() {
      return null;
    }
  }

    /**
     * Replaces the view's layout params with new LinearLayout.LayoutParams. Height comes before
     * width, each double is truncated to int, and MATCH_PARENT (−1) passes through unchanged; the
     * margins are set in left, top, right, bottom order.
     */
    private void _MarginHeightWidth (final View _view, final double _height, final double _width, final double _leftMargin, final double _topMargin, final double _rightMargin, final double _bottomMargin) { 
        LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(
        (int)_width,(int)_height
        );
        _params.setMargins((int)_leftMargin,(int)_topMargin,(int)_rightMargin,(int)_bottomMargin);
        _view.setLayoutParams(_params);
    }

    private void _roundedCorners (final View _view, final double _leftTopRadius, final double _rightTopRadius, final double _leftBottomRadius, final double _rightBottomRadius, final String _fillColor, final double _strokeSize, final String _strokeColor, final double _elevations, final String _op) {
        android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
        gd.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        // GradientDrawable wants x and y radii for top-left, top-right, bottom-right and
        // bottom-left, in that order. _rightBottomRadius therefore goes before _leftBottomRadius
        // even though the parameters list them the other way. Example: (0, 0, r, r) rounds only
        // the two bottom corners.
        gd.setCornerRadii(new float[] { (float)_leftTopRadius,(float)_leftTopRadius, (float)_rightTopRadius,(float)_rightTopRadius, (float)_rightBottomRadius,(float)_rightBottomRadius, (float)_leftBottomRadius,(float)_leftBottomRadius});
        gd.setColor(Color.parseColor(_fillColor));
        gd.setStroke((int) _strokeSize, Color.parseColor(_strokeColor));
        _view.setBackground(gd);
        // Elevation is cast to int first, so fractional pixel values are dropped.
        _view.setElevation((int)_elevations);
    }

    /**
     * With a single target value, the ObjectAnimator starts from the property's current value, so
     * calls chain from wherever a previous animation left the view. Example: "scaleX" to 0.9 over
     * 70 ms shrinks the view from its present horizontal scale.
     */
    private void _Animator (final View _view, final String _propertyName, final double _value, final double _duration) {
        android.animation.ObjectAnimator animator = new android.animation.ObjectAnimator();
        animator.setTarget(_view);
        animator.setPropertyName(_propertyName);
        animator.setFloatValues((float)_value);
        animator.setDuration((long)_duration);
        animator.start();
    }

    private void _setCurrentTab (final double _i) {
        // Casts to int and moves the pager; onPageSelected, and so _setPosition, runs only if the
        // page actually changes.
        viewPager.setCurrentItem((int)_i);
    }

    /**
     * Solid fill _c inside a RippleDrawable whose ripple is a fixed light grey for every state,
     * since the empty state set matches all. No mask is given, so the ripple is bounded by the
     * fill.
     */
    private void _drawer (final View _v, final String _c) {
        android.graphics.drawable.GradientDrawable _tabGradient = new android.graphics.drawable.GradientDrawable();
        _tabGradient.setColor(Color.parseColor(_c));
        android.graphics.drawable.RippleDrawable _ripdr = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[] { 0xFFE0E0E0 }),_tabGradient,null);
        _v.setBackground(_ripdr);
    }

    /**
     * Flat single-colour background with a uniform corner radius; radius and elevation are
     * truncated to int before use.
     */
    private void _card_style (final View _view, final double _elevate, final double _radius, final String _color) {
        android.graphics.drawable.GradientDrawable c = new android.graphics.drawable.GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // colour preference passed to these helpers must hold a valid colour string such as
        // "#RRGGBB".
        c.setColor(Color.parseColor(_color)); 
        c.setCornerRadius((int)_radius);
        _view.setBackground(c); 
        _view.setElevation((int)_elevate);
    }

    private void _ImageColorFilter (final ImageView _imageview, final String _color) {
        // MULTIPLY scales each pixel by the given colour, so white parts of an icon take exactly
        // that colour and darker parts come out darker.
        _imageview.setColorFilter(Color.parseColor(_color), PorterDuff.Mode.MULTIPLY);
    }

    private void _TextColorFilter (final TextView _textView, final String _color) {
        _textView.setTextColor(Color.parseColor(_color));
    }

    private void _DesignAndColor () {
    }

    /**
     * Shrinks the view to scale 0 over 200 ms right away. After _duration milliseconds, the Timer
     * thread posts the grow back to 1 over another 200 ms.
     */
    private void _FadeoutHome (final View _view, final double _duration) {
        _Animator(_view, "scaleX", 0, 200);
        _Animator(_view, "scaleY", 0, 200);
        timerlistanimation = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _Animator(_view, "scaleX", 1, 200);
                    _Animator(_view, "scaleY", 1, 200);
                }
            });
        }
        };
        _timer.schedule(timerlistanimation, (int)(_duration));
        
    }

    @Deprecated
    public void showMessage(String _s) {
        Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
    }

    @Deprecated
    public int getLocationX(View _v) {
        // Coordinates are relative to the window, not the screen; index 0 of the array is x.
        int _location[] = new int[2];
        _v.getLocationInWindow(_location);
        return _location[0];
    }

    @Deprecated
    public int getLocationY(View _v) {
        int _location[] = new int[2];
        _v.getLocationInWindow(_location);
        return _location[1];
    }

    @Deprecated
    public int getRandom(int _min, int _max) {
        Random random = new Random();
        // Inclusive on both ends: nextInt(max − min + 1) yields 0 to max − min, and then min is
        // added. Example: (0, 4) returns a value from 0 to 4.
        return random.nextInt(_max - _min + 1) + _min;
    }

    @Deprecated
    public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
        ArrayList<Double> _result = new ArrayList<Double>();
        SparseBooleanArray _arr = _list.getCheckedItemPositions();
        // A SparseBooleanArray can hold positions mapped to false, so only entries whose value is
        // true are kept. Keys come back in ascending order, converted to doubles.
        for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
            if (_arr.valueAt(_iIdx))
            _result.add((double)_arr.keyAt(_iIdx));
        }
        return _result;
    }

    @Deprecated
    public float getDip(int _input){
        // Converts dp to pixels with the display density; 10 at a density of 3.0 gives 30.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
    }

    @Deprecated
    public int getDisplayWidthPixels(){
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Deprecated
    public int getDisplayHeightPixels(){
        return getResources().getDisplayMetrics().heightPixels;
    }

    private void _allLayoutWidthHeight () {
        // The tab bar is 7.4% of the screen height tall and spans the full screen width; a 2000 px
        // tall screen gives 148 px.
        _MarginHeightWidth(linear_tabs, SketchwareUtil.getDisplayHeightPixels(getApplicationContext()) * 0.074, SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), 0, 0, 0, 0);
        // layout1bg becomes a square as wide as the screen. The 0.95 scale then draws it at 95% of
        // that size around its centre without changing the space it takes in layout.
        _MarginHeightWidth(layout1bg, SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), 0, 0, 0, 0);
        layout1bg.setScaleX(0.95f);
        layout1bg.setScaleY(0.95f);
    }

    /**
     * Video grid: two columns stretched to fill the width, with no spacing. 0xFFFFFF has a zero
     * alpha byte, so the background is transparent.
     */
    private void _grid () {
        GridView grid = new GridView(this);
        grid.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        grid.setBackgroundColor(0xFFFFFF);
        grid.setNumColumns(2);
        grid.setColumnWidth(GridView.AUTO_FIT);
        grid.setVerticalSpacing(0);
        grid.setHorizontalSpacing(0);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(new Listview_videoAdapter(listsuraEn));
        // Adds a new grid on every call, bound to whatever list listsuraEn holds at that moment.
        linear1.addView(grid);
    }

    /**
     * Wraps _view in a new CardView with equal margins on all sides and the given colour, radius
     * and elevations. This happens only when the view's parent is a LinearLayout; otherwise
     * nothing changes and the CardView is discarded.
     */
    private void _addCardView (final View _view, final double _margin, final double _radius, final double _elevation, final double _maxElevation, final boolean _preventCornerOverlap, final String _color) {
        
        CardView cv = new CardView(this);
        android.widget.LinearLayout.LayoutParams cvLayoutParams = new android.widget.LinearLayout.LayoutParams(
                
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        cvLayoutParams.setMargins((int)_margin, (int)_margin, (int)_margin, (int)_margin);
        cv.setLayoutParams(cvLayoutParams); 
        cv.setCardBackgroundColor(Color.parseColor(_color));
        cv.setRadius((float)_radius);
        cv.setCardElevation((float)_elevation);
        cv.setMaxCardElevation((float)_maxElevation);
        cv.setPreventCornerOverlap(_preventCornerOverlap);        
        if (_view.getParent() instanceof LinearLayout) {
            ViewGroup parent = (ViewGroup) _view.getParent();
            // removeAllViews clears every sibling as well, so after the wrap the parent holds only
            // the card, and the card holds only _view.
            parent.removeView(_view); 
            parent.removeAllViews();
            parent.addView(cv);
            cv.addView(_view);
        }
    }

    /**
     * Shrinks the view to scale 0 at once, then after _delay milliseconds posts a 200 ms grow back
     * to 1. Only the last task is kept in t; earlier ones still run.
     */
    private void _FadeOut (final View _view, final double _delay) {
        _Animator(_view, "scaleX", 0, 200);
        _Animator(_view, "scaleY", 0, 200);
        t = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _Animator(_view, "scaleX", 1, 200);
                    _Animator(_view, "scaleY", 1, 200);
                }
            });
        }
        };
        _timer.schedule(t, (int)(_delay));
        
    }

    /**
     * Touch feedback in two stages. On press the view shrinks to 0.9 in 70 ms and then to 0.88; on
     * release or cancel it overshoots to 1.1 and settles at 1 after 100 ms, while elevation drops
     * on press and rises on release. The listener returns false, so the view still handles the
     * touch itself and its click listener fires.
     */
    private void _clickAnimationCard (final View _view) {
        _view.setOnTouchListener(new View.OnTouchListener() { 
            @Override 
            public boolean onTouch(View _v, MotionEvent _event) { 
                switch (_event.getAction()) { 
                    case MotionEvent.ACTION_DOWN: 
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 2), 70);
                    _Animator(_view, "scaleX", 0.9, 70);
                    _Animator(_view, "scaleY", 0.9, 70);
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 1), 100);
                                    _Animator(_view, "scaleX", 0.88, 100);
                                    _Animator(_view, "scaleY", 0.88, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 70);
                    
                    break; 
                    case MotionEvent.ACTION_UP: 
                    // Cancels a press-in step that has not run yet, so it cannot shrink the view
                    // after the release animation starts.
                    timer.cancel();
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 8), 100);
                    _Animator(_view, "scaleX", 1.1, 100);
                    _Animator(_view, "scaleY", 1.1, 100);
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 7), 100);
                                    _Animator(_view, "scaleX", 1, 100);
                                    _Animator(_view, "scaleY", 1, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 100);
                    
                    break; 
                    case MotionEvent.ACTION_CANCEL:
                    timer.cancel();
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 8), 100);
                    _Animator(_view, "scaleX", 1.1, 100);
                    _Animator(_view, "scaleY", 1.1, 100);
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 7), 100);
                                    _Animator(_view, "scaleX", 1, 100);
                                    _Animator(_view, "scaleY", 1, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 100);
                    
                    break; 
                    default: 
                    break; 
                } 
                return false; 
            } 
        });
    }

    /**
     * Same two-stage press and release as _clickAnimationCard, but with lower release elevations
     * (5 then 4 instead of 8 then 7).
     */
    private void _clickAnimationCard3 (final View _view) {
        _view.setOnTouchListener(new View.OnTouchListener() { 
            @Override 
            public boolean onTouch(View _v, MotionEvent _event) { 
                switch (_event.getAction()) { 
                    case MotionEvent.ACTION_DOWN: 
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 2), 70);
                    _Animator(_view, "scaleX", 0.9, 70);
                    _Animator(_view, "scaleY", 0.9, 70);
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 1), 100);
                                    _Animator(_view, "scaleX", 0.88, 100);
                                    _Animator(_view, "scaleY", 0.88, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 70);
                    
                    break; 
                    case MotionEvent.ACTION_UP: 
                    timer.cancel();
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 5), 100);
                    _Animator(_view, "scaleX", 1.1, 100);
                    _Animator(_view, "scaleY", 1.1, 100);
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 4), 100);
                                    _Animator(_view, "scaleX", 1, 100);
                                    _Animator(_view, "scaleY", 1, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 100);
                    
                    break; 
                    case MotionEvent.ACTION_CANCEL:
                    timer.cancel();
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 5), 100);
                    _Animator(_view, "scaleX", 1.1, 100);
                    _Animator(_view, "scaleY", 1.1, 100);
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 4), 100);
                                    _Animator(_view, "scaleX", 1, 100);
                                    _Animator(_view, "scaleY", 1, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 100);
                    
                    break; 
                    default: 
                    break; 
                } 
                return false; 
            } 
        });
    }

    private void _targetView (final View _view, final View _view2, final String _transitionName) {
        // Replaces the intent_webvideo field with a new explicit Intent that carries no extras. On
        // API 21 and up it starts with a shared-element transition from _view under
        // _transitionName; below that, it starts without one.
        intent_webvideo = new Intent(this, WebvideoActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat _options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, _view, _transitionName);
            startActivity(intent_webvideo, _options.toBundle());
        } else {
            startActivity(intent_webvideo);
        }
    }

    /**
     * Tab version of the press animation: _view scales in both axes while _view2 scales only
     * horizontally. _view2 drops to 0.5 and then 0.2 on press and returns through 0.9 to 1 on
     * release; cancel sends it straight to 1. Elevation is animated to getDip(…, 0) throughout.
     */
    private void _clickAnimationTab (final View _view, final View _view2) {
        _view.setOnTouchListener(new View.OnTouchListener() { 
            @Override 
            public boolean onTouch(View _v, MotionEvent _event) { 
                switch (_event.getAction()) { 
                    case MotionEvent.ACTION_DOWN: 
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 0), 70);
                    _Animator(_view, "scaleX", 0.9, 70);
                    _Animator(_view, "scaleY", 0.9, 70);
                    _Animator(_view2, "scaleX", 0.5, 70);
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 0), 100);
                                    _Animator(_view, "scaleX", 0.88, 100);
                                    _Animator(_view, "scaleY", 0.88, 100);
                                    _Animator(_view2, "scaleX", 0.2, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 70);
                    
                    break; 
                    case MotionEvent.ACTION_UP: 
                    timer.cancel();
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 0), 100);
                    _Animator(_view, "scaleX", 1.1, 100);
                    _Animator(_view, "scaleY", 1.1, 100);
                    _Animator(_view2, "scaleX", 0.9, 100);
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 0), 100);
                                    _Animator(_view, "scaleX", 1, 100);
                                    _Animator(_view, "scaleY", 1, 100);
                                    _Animator(_view2, "scaleX", 1, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 100);
                    
                    break; 
                    case MotionEvent.ACTION_CANCEL:
                    timer.cancel();
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 0), 100);
                    _Animator(_view, "scaleX", 1.1, 100);
                    _Animator(_view, "scaleY", 1.1, 100);
                    _Animator(_view2, "scaleX", 1, 100);
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 0), 100);
                                    _Animator(_view, "scaleX", 1, 100);
                                    _Animator(_view, "scaleY", 1, 100);
                                    _Animator(_view2, "scaleX", 1, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 100);
                    
                    break; 
                    default: 
                    break; 
                } 
                return false; 
            } 
        });
    }

    private void _allClickerAnimation () {
        // Pairs each tab icon with its container, so a press also squeezes the container sideways.
        // The icons' click listeners still fire because the touch listener returns false.
        _clickAnimationTab(img_tab1, l1);
        _clickAnimationTab(img_tab2, l2);
        _clickAnimationTab(img_tab3, l3);
        _clickAnimationTab(img_tab4, l4);
        _clickAnimationTab(img_tab5, l5);
    }

    private void _imageColor () {
    }

    private void _ColorsValueHex () {
    }

    private void _ThemeAndColors () {
        // The status bar and action bar take colorTool and the navigation bar takes colorNav. The
        // five tab icons and the menu icon are then tinted by multiplication.
        _status_bar_color(file.getString("colorTool", ""), file.getString("colorNav", ""));
        _ImageColorFilter(img_tab1, file.getString("colorImageTab", ""));
        _ImageColorFilter(img_tab2, file.getString("colorImageTab", ""));
        _ImageColorFilter(img_tab3, file.getString("colorImageTab", ""));
        _ImageColorFilter(img_tab4, file.getString("colorImageTab", ""));
        _ImageColorFilter(img_tab5, file.getString("colorImageTab", ""));
        _ImageColorFilter(img_menu, file.getString("colorImageTool", ""));
        _fontsChange(text_activity_title);
        _card_style(linear_toolbar, SketchwareUtil.getDip(getApplicationContext(), 10), 0, file.getString("colorTool", ""));
        _card_style(linear_home, 0, 0, file.getString("colorBg", ""));
        _card_style(linear_tabs, SketchwareUtil.getDip(getApplicationContext(), 10), 0, file.getString("colorTab", ""));
        // linear_quote is wrapped in a card, and _addCardView drops any siblings it had in its
        // LinearLayout parent.
        _addCardView(linear_quote, SketchwareUtil.getDip(getApplicationContext(), 12), SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 4), SketchwareUtil.getDip(getApplicationContext(), 4), true, file.getString("colorBg", ""));
        _DrawerFontChange(text_quote);
        _TextColorFilter(text_activity_title, file.getString("colorImageTool", ""));
        _TextColorFilter(text_quote, file.getString("colorText", ""));
    }

    private void _GridHome () {
        GridView grid = new GridView(this);
        grid.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        grid.setBackgroundColor(0xFFFFFF);
        // Home grid: three columns, so the six entries fill two rows inside the square layout1bg.
        grid.setNumColumns(3);
        grid.setColumnWidth(GridView.AUTO_FIT);
        grid.setVerticalSpacing(0);
        grid.setHorizontalSpacing(0);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(new Listview_homeAdapter(listHome));
        layout1bg.addView(grid);
    }

    private void _Layout1 () {
        // Only "en" and "bn" build the home page, each adding six entries to listHome and a new
        // grid; any other value leaves the page empty.
        if (file.getString("language", "").equals("en")) {
            _HomeListEn();
            listview_home.setAdapter(new Listview_homeAdapter(listHome));
            _GridHome();
        }
        if (file.getString("language", "").equals("bn")) {
            _HomeListBn();
            listview_home.setAdapter(new Listview_homeAdapter(listHome));
            _GridHome();
        }
    }

    private void _Layout2 () {
        Mushaf.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot _dataSnapshot) {
                // The callback runs once on the main thread. The field gets a new list, which the
                // adapters created below capture.
                listMushaf = new ArrayList<>();
                try {
                    GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                    // A child that cannot be decoded as a map throws inside the try and ends the
                    // loop; entries read before it are kept and shown.
                    for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                        HashMap<String, Object> _map = _data.getValue(_ind);
                        listMushaf.add(_map);
                    }
                } catch (Exception _e) {
                    _e.printStackTrace();
                }
                 // The hidden ListView gets an adapter as well as the grid. initializeLogic keeps
                 // all ListViews gone, so only the grids are visible.
                 listview_mushaf.setAdapter(new Listview_mushafAdapter(listMushaf));
                _GridMushaf();
                ((BaseAdapter)listview_mushaf.getAdapter()).notifyDataSetChanged(); }
            // On a failed read nothing is added, and the mushaf page stays empty.
            @Override public void onCancelled(DatabaseError _databaseError) {
            }
        });
    }

    private void _GridMushaf () {
        GridView grid = new GridView(this);
        grid.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        grid.setBackgroundColor(0xFFFFFF);
        grid.setNumColumns(3);
        grid.setColumnWidth(GridView.AUTO_FIT);
        grid.setVerticalSpacing(0);
        grid.setHorizontalSpacing(0);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(new Listview_mushafAdapter(listMushaf));
        // Added to linear2; each call adds another grid bound to the list listMushaf holds at that
        // moment.
        linear2.addView(grid);
    }

    private void _Layout3 () {
        // The video page reads "Surah" for "en" and "SurahBn" for "bn". Both callbacks fill
        // listsuraEn and call _grid, so the page has the same shape either way.
        if (file.getString("language", "").equals("en")) {
            SurahEn.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot _dataSnapshot) {
                    listsuraEn = new ArrayList<>();
                    try {
                        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                        for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                            HashMap<String, Object> _map = _data.getValue(_ind);
                            listsuraEn.add(_map);
                        }
                    } catch (Exception _e) {
                        _e.printStackTrace();
                    }
                     listview_video.setAdapter(new Listview_videoAdapter(listsuraEn));
                    _grid();
                    ((BaseAdapter)listview_video.getAdapter()).notifyDataSetChanged(); }
                @Override public void onCancelled(DatabaseError _databaseError) {
                }
            });
        }
        if (file.getString("language", "").equals("bn")) {
            SurahBangla.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot _dataSnapshot) {
                    listsuraEn = new ArrayList<>();
                    try {
                        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                        for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                            HashMap<String, Object> _map = _data.getValue(_ind);
                            listsuraEn.add(_map);
                        }
                    } catch (Exception _e) {
                        _e.printStackTrace();
                    }
                     listview_video.setAdapter(new Listview_videoAdapter(listsuraEn));
                    _grid();
                    ((BaseAdapter)listview_video.getAdapter()).notifyDataSetChanged(); }
                @Override public void onCancelled(DatabaseError _databaseError) {
                }
            });
        }
    }

    private void _Layout4 () {
        // One-time read of the "Tv" node; the callback replaces listTv, binds the hidden ListView
        // and adds a three-column grid to linear3.
        Tvs.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot _dataSnapshot) {
                listTv = new ArrayList<>();
                try {
                    GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                    for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                        HashMap<String, Object> _map = _data.getValue(_ind);
                        listTv.add(_map);
                    }
                } catch (Exception _e) {
                    _e.printStackTrace();
                }
                listview_tv.setAdapter(new Listview_tvAdapter(listTv));
                _GridTv();
                ((BaseAdapter)listview_tv.getAdapter()).notifyDataSetChanged(); }
            @Override public void onCancelled(DatabaseError _databaseError) {
            }
        });
    }

    private void _GridTv () {
        GridView grid = new GridView(this);
        grid.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        grid.setBackgroundColor(0xFFFFFF);
        grid.setNumColumns(3);
        grid.setColumnWidth(GridView.AUTO_FIT);
        grid.setVerticalSpacing(0);
        grid.setHorizontalSpacing(0);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(new Listview_tvAdapter(listTv));
        linear3.addView(grid);
    }

    private void _Layout5 () {
        // Website page: reads "Website" for "en" and "WebsiteBn" for "bn", fills listWebsite
        // either way and adds a grid to linear4.
        if (file.getString("language", "").equals("en")) {
            Website.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot _dataSnapshot) {
                    listWebsite = new ArrayList<>();
                    try {
                        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                        for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                            HashMap<String, Object> _map = _data.getValue(_ind);
                            listWebsite.add(_map);
                        }
                    } catch (Exception _e) {
                        _e.printStackTrace();
                    }
                     listview_website.setAdapter(new Listview_websiteAdapter(listWebsite));
                    _gridWebsites();
                    ((BaseAdapter)listview_website.getAdapter()).notifyDataSetChanged(); }
                @Override public void onCancelled(DatabaseError _databaseError) {
                }
            });
        }
        if (file.getString("language", "").equals("bn")) {
            WebsiteBn.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot _dataSnapshot) {
                    listWebsite = new ArrayList<>();
                    try {
                        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                        for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                            HashMap<String, Object> _map = _data.getValue(_ind);
                            listWebsite.add(_map);
                        }
                    } catch (Exception _e) {
                        _e.printStackTrace();
                    }
                     listview_website.setAdapter(new Listview_websiteAdapter(listWebsite));
                    _gridWebsites();
                    ((BaseAdapter)listview_website.getAdapter()).notifyDataSetChanged(); }
                @Override public void onCancelled(DatabaseError _databaseError) {
                }
            });
        }
    }

    private void _gridWebsites () {
        GridView grid = new GridView(this);
        grid.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        grid.setBackgroundColor(0xFFFFFF);
        grid.setNumColumns(3);
        grid.setColumnWidth(GridView.AUTO_FIT);
        grid.setVerticalSpacing(0);
        grid.setHorizontalSpacing(0);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(new Listview_websiteAdapter(listWebsite));
        linear4.addView(grid);
    }

    /**
     * The position picks a bundled drawable in the order _HomeListEn and _HomeListBn add entries
     * (0 to 5). A position above 5 keeps the image the recycled view already had. The colorImage
     * tint is applied in every case.
     */
    private void _GridHomeImage (final ImageView _imageview, final double _position) {
        if (_position == 0) {
            _imageview.setImageResource(R.drawable.logo);
        }
        if (_position == 1) {
            _imageview.setImageResource(R.drawable.quranaudio);
        }
        if (_position == 2) {
            _imageview.setImageResource(R.drawable.alhadith);
        }
        if (_position == 3) {
            _imageview.setImageResource(R.drawable.salah);
        }
        if (_position == 4) {
            _imageview.setImageResource(R.drawable.qiblacompass);
        }
        if (_position == 5) {
            _imageview.setImageResource(R.drawable.dua);
        }
        _ImageColorFilter(_imageview, file.getString("colorImage", ""));
    }

    private void _DrawerDesign () {
        // The nav panel's own background is made transparent so the rounded corners drawn on
        // linear1 and linear2 show through.
        LinearLayout NavView = (LinearLayout)findViewById(R.id._nav_view);
        NavView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (file.getString("language", "").equals("en")) {
            _drawerTextEn();
        }
        if (file.getString("language", "").equals("bn")) {
            _drawerTextBn();
        }
        _DrawerFontChange(_drawer_text_home);
        _DrawerFontChange(_drawer_text_mushaf);
        _DrawerFontChange(_drawer_text_video);
        _DrawerFontChange(_drawer_text_tv);
        _DrawerFontChange(_drawer_text_website);
        _DrawerFontChange(_drawer_text_setting);
        _DrawerFontChange(_drawer_text_donate);
        _DrawerFontChange(_drawer_text_share);
        _DrawerFontChange(_drawer_text_rate);
        _DrawerFontChange(_drawer_text_moreapp);
        _DrawerFontChange(_drawer_text_best_app);
        _DrawerFontChange(_drawer_text_privacy);
        _DrawerFontChange(_drawer_text_term);
        _DrawerFontChange(_drawer_text_about);
        _DrawerFontChange(_drawer_text_contact);
        // The app name and developer line use one fixed bundled font in bold, whatever the
        // language.
        _drawer_text_appname.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesansregular.ttf"), Typeface.BOLD);
        _drawer_text_developer.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesansregular.ttf"), Typeface.BOLD);
        // The two separator lines get a colorImage fill with the grey ripple, from the same helper
        // used for the drawer entries.
        _drawer(_drawer_linearline1, file.getString("colorImage", ""));
        _drawer(_drawer_linearline2, file.getString("colorImage", ""));
        // linear2 gets colorTool with only its top-right corner rounded, plus elevation.
        _roundedCorners(_drawer_linear2, 0, SketchwareUtil.getDip(getApplicationContext(), 30), 0, 0, file.getString("colorTool", ""), 0, file.getString("colorTool", ""), SketchwareUtil.getDip(getApplicationContext(), 10), "A");
        _drawerImageColor(file.getString("colorImage", ""));
        _drawerTextColor(file.getString("colorText", ""));
        _drawerLinearColor(file.getString("colorBg", ""));
        // The logo gets a colorTool background with a radius of getDip(…, 360), large enough to
        // round it fully, and is tinted with colorImageTool a few lines below.
        _card_style(_drawer_image_logo, SketchwareUtil.getDip(getApplicationContext(), 5), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorTool", ""));
        _card_style(_drawer_linear_bg, 0, 0, file.getString("colorBg", ""));
        _card_style(_drawer_linear_bottom, 0, 0, file.getString("colorBg", ""));
        _ImageColorFilter(_drawer_image_logo, file.getString("colorImageTool", ""));
        _removeScollBar(_drawer_vscroll1);
        // The heart is hidden for "no" and shown for "yes"; any other value leaves the visibility
        // the layout gave it.
        if (file.getString("newMosque", "").equals("no")) {
            _drawer_image_donate_heart.setVisibility(View.GONE);
        } else {
            if (file.getString("newMosque", "").equals("yes")) {
                _drawer_image_donate_heart.setVisibility(View.VISIBLE);
            }
        }
    }

    private void _drawerImageColor (final String _color) {
        _ImageColorFilter(_drawer_image_home, _color);
        _ImageColorFilter(_drawer_image_mushaf, _color);
        _ImageColorFilter(_drawer_image_video, _color);
        _ImageColorFilter(_drawer_image_tv, _color);
        _ImageColorFilter(_drawer_image_website, _color);
        _ImageColorFilter(_drawer_image_setting, _color);
        _ImageColorFilter(_drawer_image_donate, _color);
        _ImageColorFilter(_drawer_image_share, _color);
        _ImageColorFilter(_drawer_image_rate, _color);
        _ImageColorFilter(_drawer_image_moreapp, _color);
        _ImageColorFilter(_drawer_image_best_app, _color);
        _ImageColorFilter(_drawer_image_privacy, _color);
        _ImageColorFilter(_drawer_image_term, _color);
        _ImageColorFilter(_drawer_image_about, _color);
        _ImageColorFilter(_drawer_image_contact, _color);
        _ImageColorFilter(_drawer_image_donate_heart, _color);
    }

    private void _drawerTextColor (final String _color) {
        _TextColorFilter(_drawer_text_home, _color);
        _TextColorFilter(_drawer_text_mushaf, _color);
        _TextColorFilter(_drawer_text_video, _color);
        _TextColorFilter(_drawer_text_tv, _color);
        _TextColorFilter(_drawer_text_website, _color);
        _TextColorFilter(_drawer_text_setting, _color);
        _TextColorFilter(_drawer_text_donate, _color);
        _TextColorFilter(_drawer_text_share, _color);
        _TextColorFilter(_drawer_text_rate, _color);
        _TextColorFilter(_drawer_text_moreapp, _color);
        _TextColorFilter(_drawer_text_best_app, _color);
        _TextColorFilter(_drawer_text_privacy, _color);
        _TextColorFilter(_drawer_text_term, _color);
        _TextColorFilter(_drawer_text_about, _color);
        _TextColorFilter(_drawer_text_contact, _color);
        _TextColorFilter(_drawer_text_appname, _color);
        _TextColorFilter(_drawer_text_developer, _color);
    }

    private void _drawerLinearColor (final String _color) {
        _drawer(_drawer_linear_home, _color);
        _drawer(_drawer_linear_mushaf, _color);
        _drawer(_drawer_linear_video, _color);
        _drawer(_drawer_linear_tv, _color);
        _drawer(_drawer_linear_website, _color);
        _drawer(_drawer_linear_setting, _color);
        _drawer(_drawer_linear_share, _color);
        _drawer(_drawer_linear_donate, _color);
        _drawer(_drawer_linear_rate, _color);
        _drawer(_drawer_linear_moreapp, _color);
        _drawer(_drawer_linear_best_app, _color);
        _drawer(_drawer_linear_term, _color);
        _drawer(_drawer_linear_privacy, _color);
        _drawer(_drawer_linear_about, _color);
        _drawer(_drawer_linear_contact, _color);
        // linear1 gets the same background colour with only its top-right corner rounded, matching
        // linear2 from _DrawerDesign.
        _roundedCorners(_drawer_linear1, 0, SketchwareUtil.getDip(getApplicationContext(), 30), 0, 0, _color, 0, _color, 0, "A");
    }

    private void _HomeListEn () {
        // Six entries in a fixed order. _GridHomeImage assigns icons by this position, so
        // inserting or reordering entries here shifts their icons.
        map = new HashMap<>();
        map.put("title", "Al-Quran");
        map.put("link", "https://quran.com/?locale=en");
        listHome.add(map);
        map = new HashMap<>();
        map.put("title", "Recitation");
        map.put("link", "https://quranicaudio.com/");
        listHome.add(map);
        map = new HashMap<>();
        map.put("title", "Al-Hadith");
        map.put("link", "https://sunnah.com/");
        listHome.add(map);
        map = new HashMap<>();
        map.put("title", "Salah Times");
        map.put("link", "https://salah.com/");
        listHome.add(map);
        map = new HashMap<>();
        map.put("title", "Qibla");
        map.put("link", "https://qiblafinder.withgoogle.com/intl/en/");
        listHome.add(map);
        map = new HashMap<>();
        map.put("title", "Dua Adhkar");
        map.put("link", "https://fortress-m.ru/en/");
        listHome.add(map);
    }

    private void _HomeListBn () {
        // The same six positions as _HomeListEn, in the same order, so the icons from
        // _GridHomeImage line up in both languages.
        map = new HashMap<>();
        map.put("title", "\u0986\u09b2 \u0995\u09c1\u09b0\u0986\u09a8");
        map.put("link", "https://quran.com/?locale=bn");
        listHome.add(map);
        map = new HashMap<>();
        map.put("title", "\u09a4\u09c7\u09b2\u09be\u0993\u09af\u09bc\u09be\u09a4");
        map.put("link", "https://quranicaudio.com/");
        listHome.add(map);
        map = new HashMap<>();
        map.put("title", "\u0986\u09b2 \u09b9\u09be\u09a6\u09bf\u09b8");
        map.put("link", "https://www.hadithbd.com/hadith/");
        listHome.add(map);
        map = new HashMap<>();
        map.put("title", "\u09b8\u09be\u09b2\u09be\u09a4\u09c7\u09b0 \u09b8\u09ae\u09df");
        map.put("link", "https://salah.com/");
        listHome.add(map);
        map = new HashMap<>();
        map.put("title", "\u0995\u09bf\u09ac\u09b2\u09be \u0995\u09ae\u09cd\u09aa\u09be\u09b8");
        map.put("link", "https://qiblafinder.withgoogle.com/intl/bn/");
        listHome.add(map);
        map = new HashMap<>();
        map.put("title", "\u09a6\u09cb\u09af\u09bc\u09be \u0993 \u09af\u09bf\u0995\u09cd\u200c\u09b0");
        map.put("link", "https://dua.greentechapps.com/bn");
        listHome.add(map);
    }

    /**
     * The font is set in bold here; _DrawerFontChange sets the regular weight.
     */
    private void _fontsChange (final TextView _textview) {
        // createFromAsset loads the font file each time this runs. A language other than "en" or
        // "bn" leaves the current typeface in place.
        if (file.getString("language", "").equals("en")) {
            _textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesansregular.ttf"), Typeface.BOLD);
        }
        if (file.getString("language", "").equals("bn")) {
            _textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kalpurush.ttf"), Typeface.BOLD);
        }
    }

    private void _EnNumberToBangla (final TextView _textview, final String _number) {
        if (file.getString("language", "").equals("en")) {
            _textview.setText(_number);
        }
        if (file.getString("language", "").equals("bn")) {
            String _str = _number;
            _str = _str.replace("0", "\u09e6");
            _str = _str.replace("1", "\u09e7");
            _str = _str.replace("2", "\u09e8");
            _str = _str.replace("3", "\u09e9");
            _str = _str.replace("4", "\u09ea");
            _str = _str.replace("5", "\u09eb");
            _str = _str.replace("6", "\u09ec");
            _str = _str.replace("7", "\u09ed");
            _str = _str.replace("8", "\u09ee");
            _str = _str.replace("9", "\u09ef");
            _textview.setText(_str);
        }
    }

    private void _drawerTextEn () {
        _drawer_text_home.setText("Home");
        _drawer_text_mushaf.setText("Mushaf");
        _drawer_text_video.setText("Video");
        _drawer_text_tv.setText("Tv");
        _drawer_text_website.setText("Website");
        _drawer_text_setting.setText("Settings");
        _drawer_text_donate.setText("Donate to Mosque");
        _drawer_text_share.setText("Share this App");
        _drawer_text_rate.setText("Rate this App");
        _drawer_text_moreapp.setText("Get more Apps");
        _drawer_text_best_app.setText("Best Islamic Apps");
        _drawer_text_privacy.setText("Privacy & Policy");
        _drawer_text_term.setText("Terms & Conditions");
        _drawer_text_about.setText("About us");
        _drawer_text_contact.setText("Contact us");
        _drawer_text_appname.setText("Al-Quran for Life");
        _drawer_text_developer.setText("Apps.Sample\n\u2665\ufe0f\ud83c\udde7\ud83c\udde9");
    }

    private void _drawerTextBn () {
        _drawer_text_home.setText("\u09b9\u09cb\u09ae");
        _drawer_text_mushaf.setText("\u09ae\u09c1\u09b8\u09b9\u09be\u09ab");
        _drawer_text_video.setText("\u09ad\u09bf\u09a1\u09bf\u0993");
        _drawer_text_tv.setText("\u099f\u09bf\u09ad\u09bf");
        _drawer_text_website.setText("\u0993\u09df\u09c7\u09ac\u09b8\u09be\u0987\u099f");
        _drawer_text_setting.setText("\u09b8\u09c7\u099f\u09bf\u0982\u09b8");
        _drawer_text_donate.setText("\u09ae\u09b8\u099c\u09bf\u09a6\u09c7 \u09a6\u09be\u09a8 \u0995\u09b0\u09c1\u09a8");
        _drawer_text_share.setText("\u09b6\u09c7\u09af\u09bc\u09be\u09b0 \u0995\u09b0\u09c1\u09a8");
        _drawer_text_rate.setText("\u09b0\u09c7\u099f\u09bf\u0982 \u0993 \u09b0\u09bf\u09ad\u09bf\u0989 \u09a6\u09bf\u09a8");
        _drawer_text_moreapp.setText("\u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af \u0985\u09cd\u09af\u09be\u09aa\u09b8");
        _drawer_text_best_app.setText("\u09b8\u09c7\u09b0\u09be \u0987\u09b8\u09b2\u09be\u09ae\u09bf \u0985\u09cd\u09af\u09be\u09aa\u09b8");
        _drawer_text_privacy.setText("\u0997\u09cb\u09aa\u09a8\u09c0\u09af\u09bc\u09a4\u09be \u09a8\u09c0\u09a4\u09bf");
        _drawer_text_term.setText("\u09b6\u09b0\u09cd\u09a4\u09be\u09ac\u09b2\u09c0");
        _drawer_text_about.setText("\u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7");
        _drawer_text_contact.setText("\u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8");
        _drawer_text_appname.setText("Al-Quran for Life");
        _drawer_text_developer.setText("Apps.Sample\n\u2665\ufe0f\ud83c\udde7\ud83c\udde9");
    }

    private void _activitySetTitlee (final String _english, final String _bangla) {
        // A language other than "en" or "bn" leaves the title text as it was.
        if (file.getString("language", "").equals("en")) {
            text_activity_title.setText(_english);
        }
        if (file.getString("language", "").equals("bn")) {
            text_activity_title.setText(_bangla);
        }
    }

    private void _DrawerFontChange (final TextView _textview) {
        if (file.getString("language", "").equals("en")) {
            // Regular weight of the same two fonts that _fontsChange sets in bold.
            _textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesansregular.ttf"), Typeface.NORMAL);
        }
        if (file.getString("language", "").equals("bn")) {
            _textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kalpurush.ttf"), Typeface.NORMAL);
        }
    }

    private void _textViewSize (final TextView _textview, final double _size) {
        // TextView.setTextSize(float) takes scaled pixels (sp), so 15 becomes 15 sp and follows
        // the user's font-size setting.
        _textview.setTextSize((float)_size);
    }

    private void _textviewSizeLanguge (final TextView _textview, final double _english, final double _bangla) {
        // Callers pass a bn size one larger than the en size, such as 14 and 15, or 10 and 11 for
        // the video number badge.
        if (file.getString("language", "").equals("en")) {
            _textViewSize(_textview, _english);
        }
        if (file.getString("language", "").equals("bn")) {
            _textViewSize(_textview, _bangla);
        }
    }

    private void _quoteIslamic () {
        if (file.getString("language", "").equals("en")) {
            Quote.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot _dataSnapshot) {
                    listQuote = new ArrayList<>();
                    try {
                        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                        for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                            HashMap<String, Object> _map = _data.getValue(_ind);
                            listQuote.add(_map);
                        }
                    } catch (Exception _e) {
                        _e.printStackTrace();
                    }
                    // The index range 0 to size − 1 covers every quote; for ten quotes it spans
                    // positions 0 to 9. The en quote is set at 15 sp, and the bn one at 16 sp
                    // further down.
                    text_quote.setText(listQuote.get(SketchwareUtil.getRandom(0, listQuote.size() - 1)).get("title").toString());
                    _textViewSize(text_quote, 15);
                }
                @Override public void onCancelled(DatabaseError _databaseError) {
                }
            });
        }
        if (file.getString("language", "").equals("bn")) {
            QuoteBn.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot _dataSnapshot) {
                    listQuote = new ArrayList<>();
                    try {
                        GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                        for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                            HashMap<String, Object> _map = _data.getValue(_ind);
                            listQuote.add(_map);
                        }
                    } catch (Exception _e) {
                        _e.printStackTrace();
                    }
                    text_quote.setText(listQuote.get(SketchwareUtil.getRandom(0, listQuote.size() - 1)).get("title").toString());
                    _textViewSize(text_quote, 16);
                }
                @Override public void onCancelled(DatabaseError _databaseError) {
                }
            });
        }
    }

    private void _removeScollBar (final View _view) {
        _view.setVerticalScrollBarEnabled(false);
        _view.setHorizontalScrollBarEnabled(false);
    }

    private void _rippleRoundStroke (final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
        android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
        GG.setColor(Color.parseColor(_focus));
        GG.setCornerRadius((float)_round);
        // The stroke colour is normalised: every "#" is stripped and one is put in front, so both
        // "000000" and "#000000" parse. The fill and ripple colours get no such treatment.
        GG.setStroke((int)_stroke,Color.parseColor("#"+_strokeColor.replace("#", "")));
        // The ripple colour _pressed shows over a rounded fill of _focus; the single empty state
        // set applies it in every state.
        android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(_pressed) }), GG, null);
        _view.setBackground(RE); 
    }

    private void _RateAndUpdate () {
        // ACTION_VIEW on the app's store listing. The same call serves the rate drawer entry, the
        // rate sheet and the update sheet.
        intent_rate.setAction(Intent.ACTION_VIEW);
        intent_rate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.quran"));
        startActivity(intent_rate);
    }

    private void _UpdateBottomSheet (final String _url, final String _v, final String _new) {
        final BottomSheetDialog bsd = new BottomSheetDialog(this);
        View bv = getLayoutInflater().inflate(R.layout.update_sheet, null);
        bsd.setContentView(bv);
        // The sheet container's default background is cleared so the rounded backgrounds of bg and
        // bg2 show at the corners.
        bsd.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        
        final TextView t1 = (TextView) bv.findViewById(R.id.text_what);
        final TextView t2 = (TextView) bv.findViewById(R.id.text_new);
        final TextView b1 = (TextView) bv.findViewById(R.id.text_update_now);
        final TextView b2 = (TextView) bv.findViewById(R.id.text_later);
        final TextView t3 = (TextView) bv.findViewById(R.id.text_update);
        final TextView t4 = (TextView) bv.findViewById(R.id.text_version);
        final ImageView i1 = (ImageView) bv.findViewById(R.id.i1);
        final LinearLayout bg = (LinearLayout) bv.findViewById(R.id.bg1);
        final LinearLayout bg2 = (LinearLayout) bv.findViewById(R.id.bg2);
        final LinearLayout card = (LinearLayout) bv.findViewById(R.id.card);
        // Arguments map onto the helper's parameters (_t1, _t2, _v, _t3, _b1, _b2): text_update
        // gets the headline, text_version the version line, text_what the "What's new" label,
        // text_later the later button and text_update_now the update button.
        _UpdateSheetLanguages(t3, t4, _v, t1, b2, b1);
        t2.setText(_new);
        t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesansregular.ttf"), Typeface.NORMAL);
        
        // The header image is loaded from the address passed in, which _checkUpdate takes from the
        // version entry's "img".
        Glide.with(getApplicationContext()).load(Uri.parse(_url)).into(i1);
        _TextColorFilter(t3, file.getString("colorText", ""));
        _TextColorFilter(t1, file.getString("colorText", ""));
        _TextColorFilter(t2, file.getString("colorTextP", ""));
        _TextColorFilter(t4, file.getString("colorTextP", ""));
        _TextColorFilter(b1, file.getString("colorBg", ""));
        _TextColorFilter(b2, file.getString("colorTextP", ""));
        
        _card_style(bg, 0, SketchwareUtil.getDip(getApplicationContext(), 10), file.getString("colorBg", ""));
        _card_style(bg2, 0, SketchwareUtil.getDip(getApplicationContext(), 10), file.getString("colorBg", ""));
        _addCardView(card, SketchwareUtil.getDip(getApplicationContext(), 5), SketchwareUtil.getDip(getApplicationContext(), 8), SketchwareUtil.getDip(getApplicationContext(), 2), 0, true, file.getString("colorBg", ""));
        _rippleRoundStroke(b2, file.getString("colorBg", ""), "#E0E0E0", SketchwareUtil.getDip(getApplicationContext(), 7), SketchwareUtil.getDip(getApplicationContext(), 1), file.getString("colorText", ""));
        _rippleRoundStroke(b1, file.getString("colorText", ""), "#E0E0E0", SketchwareUtil.getDip(getApplicationContext(), 7), 0, file.getString("colorText", ""));
        
        // "Update now" dismisses the sheet before opening the store listing; the later button only
        // dismisses.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                bsd.dismiss();
                _RateAndUpdate();
            }
        });
        
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bsd.dismiss();
            }
        });
        
        bsd.setCancelable(true);
        bsd.show();
        
    }

    private void _UpdateSheetLanguages (final TextView _t1, final TextView _t2, final String _v, final TextView _t3, final TextView _b1, final TextView _b2) {
        if (file.getString("language", "").equals("en")) {
            _t1.setText("New Update Available");
            _t3.setText("What's new");
            _b1.setText("Remind me later");
            _b2.setText("Update now");
            // The version line is the label, a space and _v; an _v of "3.1.1" reads "Version
            // 3.1.1" in en.
            _t2.setText("Version".concat(" ".concat(_v)));
        }
        if (file.getString("language", "").equals("bn")) {
            _t1.setText("\u09a8\u09a4\u09c1\u09a8 \u0986\u09aa\u09a1\u09c7\u099f \u098f\u09b8\u09c7\u099b\u09c7");
            _t3.setText("\u09a8\u09a4\u09c1\u09a8 \u09af\u09be \u09b0\u09df\u09c7\u099b\u09c7");
            _b1.setText("\u09aa\u09b0\u09c7 \u09ae\u09a8\u09c7 \u0995\u09b0\u09bf\u09af\u09bc\u09c7 \u09a6\u09bf\u09ac\u09c7\u09a8");
            _b2.setText("\u0986\u09aa\u09a1\u09c7\u099f \u0995\u09b0\u09c1\u09a8");
            _t2.setText("\u09ad\u09be\u09b0\u09cd\u09b8\u09a8".concat(" ".concat(_v)));
        }
        _fontsChange(_t1);
        _fontsChange(_t3);
        _fontsChange(_b1);
        _fontsChange(_b2);
        _fontsChange(_t2);
    }

    private void _ICC (final ImageView _imgv, final String _color, final String _rcolor) {
        // Two-state tint: the first state set (-state_pressed) means not pressed, the second means
        // pressed. Callers pass the same colour twice, so the icon looks the same in both states.
        _imgv.setImageTintList(new android.content.res.ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed},new int[]{android.R.attr.state_pressed}}, new int[] {Color.parseColor(_color),Color.parseColor(_rcolor)}));
    }

    private void _RoundAndBorder (final View _v, final String _color1, final double _brd_pixel, final String _color2, final double _rds) {
        android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
        // Rounded rectangle with fill, stroke and corner radius; the stroke width and radius are
        // truncated to int.
        gd.setColor(Color.parseColor(_color1));
        gd.setCornerRadius((int)_rds);
        gd.setStroke((int)_brd_pixel, Color.parseColor(_color2));
        _v.setBackground(gd);
    }

    private void _NoNetworkSheetBottom () {
        final BottomSheetDialog bsd = new BottomSheetDialog(this);
        View bv = getLayoutInflater().inflate(R.layout.net_error_sheet, null);
        bsd.setContentView(bv);
        // As in the update sheet, clearing the container background lets bg's rounded corners
        // show.
        bsd.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        
        final TextView t1 = (TextView) bv.findViewById(R.id.t1);
        final TextView t2 = (TextView) bv.findViewById(R.id.t2);
        final TextView b1 = (TextView) bv.findViewById(R.id.b1);
        final TextView b2 = (TextView) bv.findViewById(R.id.b2);
        final ImageView i1 = (ImageView) bv.findViewById(R.id.i1);
        final LinearLayout bg = (LinearLayout) bv.findViewById(R.id.bg);
        _netCheckLanguages(t1, t2, b1, b2);
        
        i1.setImageResource(R.drawable.no_internet);
        _TextColorFilter(b1, file.getString("colorTextP", ""));
        _TextColorFilter(b2, file.getString("colorBg", ""));
        _TextColorFilter(t1, file.getString("colorText", ""));
        _TextColorFilter(t2, file.getString("colorTextP", ""));
        
        _RoundAndBorder(i1, file.getString("colorBg", ""), 0, file.getString("colorBg", ""), SketchwareUtil.getDip(getApplicationContext(), 360));
        _rippleRoundStroke(bg, file.getString("colorBg", ""), "#000000", SketchwareUtil.getDip(getApplicationContext(), 10), 0, "#000000");
        _rippleRoundStroke(b1, file.getString("colorBg", ""), "#E0E0E0", SketchwareUtil.getDip(getApplicationContext(), 7), SketchwareUtil.getDip(getApplicationContext(), 1), file.getString("colorText", ""));
        _rippleRoundStroke(b2, file.getString("colorText", ""), "#E0E0E0", SketchwareUtil.getDip(getApplicationContext(), 7), 0, "#000000");
        
        i1.setElevation(0.1f);
        _ICC(i1, file.getString("colorImage", ""), file.getString("colorImage", ""));
        
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                bsd.dismiss();
            }
        });
        
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Retry closes this sheet and runs the check again; another failure opens a fresh
                // sheet.
                bsd.dismiss();
                _networkCheck();
            }
        });
        
        bsd.setCancelable(true);
        bsd.show();
    }

    private void _networkCheck () {
        // A GET to a fixed public address, tagged "Net". Only the error callback set in initialize
        // acts on the result.
        networkcheck.startRequestNetwork("GET", "https://google.com", "Net", _networkcheck_request_listener);
    }

    private void _checkUpdate () {
        VersionCodeName.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot _dataSnapshot) {
                listUpdate = new ArrayList<>();
                try {
                    GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                    for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                        HashMap<String, Object> _map = _data.getValue(_ind);
                        listUpdate.add(_map);
                    }
                } catch (Exception _e) {
                    _e.printStackTrace();
                }
                // Only the first child is compared, and both its versionCode and versionName must
                // match; any difference opens the update sheet. Example: a server versionCode of 3
                // and versionName of "1.1", against the local 2 and "1.0", shows the sheet with
                // "3.1.1".
                if (listUpdate.get(0).get("versionCode").toString().equals(String.valueOf((long)(versionCode))) && listUpdate.get(0).get("versionName").toString().equals(versionName)) {
                    
                } else {
                    _UpdateBottomSheet(listUpdate.get(0).get("img").toString(), listUpdate.get(0).get("versionCode").toString().concat(".".concat(listUpdate.get(0).get("versionName").toString())), listUpdate.get(0).get("new").toString());
                }
            }
            @Override public void onCancelled(DatabaseError _databaseError) {
            }
        });
    }

    private void _netCheckLanguages (final TextView _t1, final TextView _t2, final TextView _b1, final TextView _b2) {
        if (file.getString("language", "").equals("en")) {
            _t2.setText("No internet connection. Make sure Wi-Fi or cellular data is turned on, then try again.");
            _b1.setText("Cancel");
            _b2.setText("Try again");
            _t1.setText("No Network");
            
        }
        if (file.getString("language", "").equals("bn")) {
            _t2.setText("\u0995\u09cb\u09a8\u0993 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u09a8\u09c7\u0987\u0964  \u0993\u09af\u09bc\u09be\u0987-\u09ab\u09be\u0987 \u09ac\u09be \u09b8\u09c7\u09b2\u09c1\u09b2\u09be\u09b0 \u09a1\u09c7\u099f\u09be \u099a\u09be\u09b2\u09c1 \u0986\u099b\u09c7 \u09a4\u09be \u09a8\u09bf\u09b6\u09cd\u099a\u09bf\u09a4 \u0995\u09b0\u09c1\u09a8, \u09a4\u09be\u09b0\u09aa\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964");
            _b1.setText("\u09ac\u09be\u09a4\u09bf\u09b2 \u0995\u09b0\u09c1\u09a8");
            _b2.setText("\u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8");
            _t1.setText("\u09a8\u09c7\u099f\u0993\u09af\u09bc\u09be\u09b0\u09cd\u0995 \u09a8\u09c7\u0987");
        }
        _fontsChange(_t2);
        _fontsChange(_b1);
        _fontsChange(_b2);
        _fontsChange(_t1);
    }

    private void _RateAppBottomSheet () {
        final BottomSheetDialog bsd = new BottomSheetDialog(this);
        final View bv = getLayoutInflater().inflate(R.layout.rate_sheet, null);
        bsd.setContentView(bv);
        bsd.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        
        final TextView t1 = (TextView) bv.findViewById(R.id.t1);
        final TextView t2 = (TextView) bv.findViewById(R.id.t2);
        final TextView text_dont_show = (TextView) bv.findViewById(R.id.text_dont_show);
        final TextView b1 = (TextView) bv.findViewById(R.id.b1);
        final TextView b2 = (TextView) bv.findViewById(R.id.b2);
        final ImageView i1 = (ImageView) bv.findViewById(R.id.i1);
        final ImageView image_check_box = (ImageView) bv.findViewById(R.id.image_check_box);
        final LinearLayout bg = (LinearLayout) bv.findViewById(R.id.bg);
        final LinearLayout linear_dont_show = (LinearLayout) bv.findViewById(R.id.linear_dont_show);
        _rateSheetLanguage(t1, t2, text_dont_show, b1, b2);
        
        i1.setImageResource(R.drawable.ic_grade_white);
        _TextColorFilter(b1, file.getString("colorTextP", ""));
        _TextColorFilter(b2, file.getString("colorBg", ""));
        _TextColorFilter(t1, file.getString("colorText", ""));
        _TextColorFilter(t2, file.getString("colorTextP", ""));
        _TextColorFilter(text_dont_show, file.getString("colorTextP", ""));
        
        _RoundAndBorder(i1, file.getString("colorBg", ""), 0, file.getString("colorBg", ""), SketchwareUtil.getDip(getApplicationContext(), 360));
        _roundedCorners(image_check_box, SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorBg", ""), SketchwareUtil.getDip(getApplicationContext(), 1), file.getString("colorText", ""), SketchwareUtil.getDip(getApplicationContext(), 2), "Ab");
        _rippleRoundStroke(bg, file.getString("colorBg", ""), "#000000", SketchwareUtil.getDip(getApplicationContext(), 10), 0, "#000000");
        _rippleRoundStroke(b1, file.getString("colorBg", ""), "#E0E0E0", SketchwareUtil.getDip(getApplicationContext(), 7), SketchwareUtil.getDip(getApplicationContext(), 1), file.getString("colorText", ""));
        _rippleRoundStroke(b2, file.getString("colorText", ""), "#E0E0E0", SketchwareUtil.getDip(getApplicationContext(), 7), 0, "#000000");
        
        // The check-box colour shows the "rateShow" state: colorBg for "yes", colorText for "no".
        // _rateCheckbox flips both the colour and the stored value on release.
        if (file.getString("rateShow", "").equals("yes")) {
            _ImageColorFilter(image_check_box, file.getString("colorBg", ""));
        } else {
            if (file.getString("rateShow", "").equals("no")) {
                _ImageColorFilter(image_check_box, file.getString("colorText", ""));
            }
        }
        _rateCheckbox(image_check_box);
        i1.setElevation(0.1f);
        _ICC(i1, file.getString("colorImage", ""), file.getString("colorImage", ""));
        
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                bsd.dismiss();
            }
        });
        
        // An empty click listener makes the image clickable. That lets it consume ACTION_DOWN, so
        // ACTION_UP also reaches the touch listener from _rateCheckbox, where the toggle happens.
        image_check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                
            }
        });
        
        // "Rate now" dismisses the sheet and opens the store listing; Cancel only dismisses.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                bsd.dismiss();
                _RateAndUpdate();
            }
        });
        
        bsd.setCancelable(true);
        bsd.show();
        
    }

    private void _rateSheetLanguage (final TextView _t1, final TextView _t2, final TextView _t3, final TextView _b1, final TextView _b2) {
        if (file.getString("language", "").equals("en")) {
            _t2.setText("Assalamu Alaikum, This app is  developed only for the sake of Allah. Free and no Ads. If you like this app then please give us a good rate and feedback.");
            _b1.setText("Cancel");
            _b2.setText("Rate now");
            _t1.setText("Rate this App");
            _t3.setText("Don't show this again");
        }
        if (file.getString("language", "").equals("bn")) {
            _t2.setText("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae, \u098f\u0987 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u0995\u09c7\u09ac\u09b2\u09ae\u09be\u09a4\u09cd\u09b0 \u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09b0 \u09b8\u09a8\u09cd\u09a4\u09c1\u09b7\u09cd\u099f\u09bf\u09b0 \u099c\u09a8\u09cd\u09af\u0987 \u09a4\u09c8\u09b0\u09bf \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u0964  \u09ac\u09bf\u09a8\u09be\u09ae\u09c2\u09b2\u09cd\u09af\u09c7 \u098f\u09ac\u0982 \u0995\u09cb\u09a8\u0993 \u09ac\u09bf\u099c\u09cd\u099e\u09be\u09aa\u09a8 \u09a8\u09c7\u0987\u0964  \u0986\u09aa\u09a8\u09bf \u09af\u09a6\u09bf \u098f\u0987 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09aa\u099b\u09a8\u09cd\u09a6 \u0995\u09b0\u09c7\u09a8 \u09a4\u09ac\u09c7 \u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u098f\u0995\u099f\u09bf \u09ad\u09be\u09b2 \u09b0\u09c7\u099f \u09a6\u09bf\u09a8 \u098f\u09ac\u0982 \u09ab\u09bf\u09a1\u09ac\u09cd\u09af\u09be\u0995 \u099c\u09be\u09a8\u09be\u09a8\u0964");
            _b1.setText("\u09ac\u09be\u09a4\u09bf\u09b2 \u0995\u09b0\u09c1\u09a8");
            _b2.setText("\u09b0\u09c7\u099f \u09a6\u09bf\u09a8");
            _t1.setText("\u098f\u0987 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf\u0995\u09c7 \u09b0\u09c7\u099f \u09a6\u09bf\u09a8");
            _t3.setText("\u098f\u099f\u09bf \u0986\u09ac\u09be\u09b0 \u09a6\u09c7\u0996\u09be\u09ac\u09c7\u09a8 \u09a8\u09be");
        }
        _fontsChange(_t2);
        _fontsChange(_b1);
        _fontsChange(_b2);
        _fontsChange(_t1);
        _fontsChange(_t3);
    }

    /**
     * Same press-and-release animation as the cards, but the release also toggles "rateShow"
     * between "yes" and "no" with commit and recolours the box. A value that is neither is left
     * alone.
     */
    private void _rateCheckbox (final ImageView _view) {
        _view.setOnTouchListener(new View.OnTouchListener() { 
            @Override 
            public boolean onTouch(View _v, MotionEvent _event) { 
                switch (_event.getAction()) { 
                    case MotionEvent.ACTION_DOWN: 
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 1), 70);
                    _Animator(_view, "scaleX", 0.6, 70);
                    _Animator(_view, "scaleY", 0.6, 70);
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 1), 100);
                                    _Animator(_view, "scaleX", 0.5, 100);
                                    _Animator(_view, "scaleY", 0.5, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 70);
                    
                    break; 
                    case MotionEvent.ACTION_UP: 
                    timer.cancel();
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 2), 100);
                    _Animator(_view, "scaleX", 1.1, 100);
                    _Animator(_view, "scaleY", 1.1, 100);
                    // Going from yes to no draws the box in colorText, and from no to yes draws it
                    // in colorBg, matching how _RateAppBottomSheet first colours it.
                    if (file.getString("rateShow", "").equals("yes")) {
                        _ImageColorFilter(_view, file.getString("colorText", ""));
                        file.edit().putString("rateShow", "no").commit();
                    } else {
                        if (file.getString("rateShow", "").equals("no")) {
                            _ImageColorFilter(_view, file.getString("colorBg", ""));
                            file.edit().putString("rateShow", "yes").commit();
                        }
                    }
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 2), 100);
                                    _Animator(_view, "scaleX", 1, 100);
                                    _Animator(_view, "scaleY", 1, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 100);
                    
                    break; 
                    case MotionEvent.ACTION_CANCEL:
                    timer.cancel();
                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 1), 100);
                    _Animator(_view, "scaleX", 1.1, 100);
                    _Animator(_view, "scaleY", 1.1, 100);
                    timer = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    _Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 2), 100);
                                    _Animator(_view, "scaleX", 1, 100);
                                    _Animator(_view, "scaleY", 1, 100);
                                }
                            });
                        }
                    };
                    _timer.schedule(timer, 100);
                    
                    break; 
                    default: 
                    break; 
                } 
                return false; 
            } 
        });
    }

    private void _RateThisApp () {
        // The rate sheet appears only while "rateShow" is "yes" and "appOpenCount" parses to a
        // multiple of 5. A count of 5 takes the first branch; 10, 15 and so on take the second.
        if (file.getString("rateShow", "").equals("yes")) {
            if (Double.parseDouble(file.getString("appOpenCount", "")) == 5) {
                _RateAppBottomSheet();
            } else {
                if (Double.parseDouble(file.getString("appOpenCount", "")) % 5 == 0) {
                    _RateAppBottomSheet();
                }
            }
        }
    }

}
