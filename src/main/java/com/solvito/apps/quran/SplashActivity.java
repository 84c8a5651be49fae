/*
 * Runs a five-page onboarding pager where the user chooses English or Bangla and a theme, then
 * continues on to NetallowActivity. onCreate binds views and click handlers in initialize.
 * initializeLogic then builds a ViewPager inside base, styles the page dots for page 0 and applies
 * the stored colors and language through _design, which onResume runs again. The pager adapter
 * moves five existing layouts from this screen's layout into page shells it inflates. All delayed
 * work, including the typewriter, the press animations and the fade, runs on one shared Timer,
 * which onDestroy cancels.
 */
package com.solvito.apps.quran;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All view references are fields bound once in initialize. The helpers read their colors and
 * language from the file preferences each time they run, not from a cache, so when the user
 * returns from ThemelistActivity, onResume reruns _design and the new values are applied.
 */
public class SplashActivity extends AppCompatActivity {
	
	/**
	 * Single timer thread shared by every TimerTask in this activity. The tasks run off the UI
	 * thread, so each one posts its view work through runOnUiThread. Once onDestroy cancels it,
	 * any further schedule call on it throws IllegalStateException.
	 */
	private Timer _timer = new Timer();
	private LinearLayout linear_main;
	private LinearLayout base;
	private LinearLayout trash;
	private LinearLayout linear_view_pager;
	private LinearLayout linear8;
	private LinearLayout layout1;
	private LinearLayout layout2;
	private LinearLayout layout3;
	private LinearLayout layout4;
	private LinearLayout layout5;
	private TextView text_salam;
	private TextView text_salam_meaning;
	private TextView text_language_selc;
	private LinearLayout linear_language;
	private LinearLayout linear_english;
	private LinearLayout linear_bangla;
	private TextView text_english;
	private TextView text_bangla;
	private TextView text_select_theme;
	private ImageView image_theme;
	private LinearLayout linear_theme;
	private LinearLayout linear_theme_name;
	private LinearLayout linear_more_theme;
	private TextView text_theme_name;
	private TextView text_more_theme;
	private TextView text_alhumdulillah;
	private TextView text_all_praise;
	private TextView text_app_name;
	private TextView text_description;
	private ScrollView vscroll1;
	private LinearLayout linear9;
	private TextView text_our_aqeedah;
	private TextView text_our_aqedah_des;
	private TextView text_allow_location;
	private TextView text_allow_des;
	private LinearLayout linear_dot;
	private TextView text_continue;
	private LinearLayout dot1;
	private LinearLayout dot2;
	private LinearLayout dot3;
	private LinearLayout dot4;
	private LinearLayout dot5;
	private double tap = 0;
	/**
	 * Pending task of the press animation in _clickAnimationCard. The four animated views share
	 * this one field, so each touch replaces the reference to the task before it.
	 */
	private TimerTask timer;
	/**
	 * Delayed task of _FadeOut that grows the view back to full scale.
	 */
	private TimerTask timerfade;
	/**
	 * Current typewriter task. _setTypeWriter cancels it before starting a new one, so only the
	 * latest typewriter keeps advancing.
	 */
	private TimerTask t4;
	/**
	 * Text revealed so far by the typewriter. It grows by one character per tick.
	 */
	private String typeWriterStr = "";
	/**
	 * Index of the next character to reveal. It is a double compared with the text length, so it
	 * counts 0, 1, 2, … and stops when it equals the length.
	 */
	private double typeWriterNum = 0;
	private String typeWriterStr2 = "";
	private boolean Collapse = false;
	
	/**
	 * Preferences named "file". They hold the language ("en" or "bn"), the splash flag, themeName,
	 * and the color strings colorBg, colorText, colorTextP, colorCard and colorImage, which
	 * Color.parseColor must be able to parse.
	 */
	private SharedPreferences file;
	private RequestNetwork net;
	private RequestNetwork.RequestListener _net_request_listener;
	/**
	 * Reused for each launch of NetallowActivity from Continue.
	 */
	private Intent intent = new Intent();
	/**
	 * Shared by both theme-list entry points, the greeting text and the More Theme button.
	 */
	private Intent intentThemes = new Intent();
	/**
	 * Built in code by _viewPager rather than taken from the layout. It is null until
	 * initializeLogic runs, and onResume depends on that having happened first in onCreate.
	 */
	ViewPager viewPager;
	TabLayout tabLayout;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.splash);
		FirebaseApp.initializeApp(this);
		// initialize must run before initializeLogic, because initializeLogic reads the view
		// fields and the preferences object that initialize assigns.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds every view field and registers the click handlers. No styling happens here; _design
	 * does that later.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear_main = (LinearLayout) findViewById(R.id.linear_main);
		base = (LinearLayout) findViewById(R.id.base);
		trash = (LinearLayout) findViewById(R.id.trash);
		linear_view_pager = (LinearLayout) findViewById(R.id.linear_view_pager);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		layout1 = (LinearLayout) findViewById(R.id.layout1);
		layout2 = (LinearLayout) findViewById(R.id.layout2);
		layout3 = (LinearLayout) findViewById(R.id.layout3);
		layout4 = (LinearLayout) findViewById(R.id.layout4);
		layout5 = (LinearLayout) findViewById(R.id.layout5);
		text_salam = (TextView) findViewById(R.id.text_salam);
		text_salam_meaning = (TextView) findViewById(R.id.text_salam_meaning);
		text_language_selc = (TextView) findViewById(R.id.text_language_selc);
		linear_language = (LinearLayout) findViewById(R.id.linear_language);
		linear_english = (LinearLayout) findViewById(R.id.linear_english);
		linear_bangla = (LinearLayout) findViewById(R.id.linear_bangla);
		text_english = (TextView) findViewById(R.id.text_english);
		text_bangla = (TextView) findViewById(R.id.text_bangla);
		text_select_theme = (TextView) findViewById(R.id.text_select_theme);
		image_theme = (ImageView) findViewById(R.id.image_theme);
		linear_theme = (LinearLayout) findViewById(R.id.linear_theme);
		linear_theme_name = (LinearLayout) findViewById(R.id.linear_theme_name);
		linear_more_theme = (LinearLayout) findViewById(R.id.linear_more_theme);
		text_theme_name = (TextView) findViewById(R.id.text_theme_name);
		text_more_theme = (TextView) findViewById(R.id.text_more_theme);
		text_alhumdulillah = (TextView) findViewById(R.id.text_alhumdulillah);
		text_all_praise = (TextView) findViewById(R.id.text_all_praise);
		text_app_name = (TextView) findViewById(R.id.text_app_name);
		text_description = (TextView) findViewById(R.id.text_description);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		text_our_aqeedah = (TextView) findViewById(R.id.text_our_aqeedah);
		text_our_aqedah_des = (TextView) findViewById(R.id.text_our_aqedah_des);
		text_allow_location = (TextView) findViewById(R.id.text_allow_location);
		text_allow_des = (TextView) findViewById(R.id.text_allow_des);
		linear_dot = (LinearLayout) findViewById(R.id.linear_dot);
		text_continue = (TextView) findViewById(R.id.text_continue);
		dot1 = (LinearLayout) findViewById(R.id.dot1);
		dot2 = (LinearLayout) findViewById(R.id.dot2);
		dot3 = (LinearLayout) findViewById(R.id.dot3);
		dot4 = (LinearLayout) findViewById(R.id.dot4);
		dot5 = (LinearLayout) findViewById(R.id.dot5);
		// All helpers below read this preferences object at call time. A value written by one
		// handler is therefore seen by the next helper called.
		file = getSharedPreferences("file", Activity.MODE_PRIVATE);
		net = new RequestNetwork(this);
		
		// Tapping the greeting opens the theme list, the same as the More Theme button. This
		// activity is not finished, so coming back resumes it and onResume restyles the screen
		// with the chosen theme.
		text_salam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intentThemes.setClass(getApplicationContext(), ThemelistActivity.class);
				startActivity(intentThemes);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
		
		linear_english.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The language must be stored before _allFontsChange runs, because _fontsChange
				// reads "language" back from the preferences to pick the font.
				file.edit().putString("language", "en").commit();
				_setLanguageEnglish();
				_allFontsChange();
			}
		});
		
		linear_bangla.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same order as the English handler: store "bn" first, then relabel, then change
				// fonts.
				file.edit().putString("language", "bn").commit();
				_setLanguageBangla();
				_allFontsChange();
			}
		});
		
		linear_theme_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
			}
		});
		
		linear_more_theme.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intentThemes.setClass(getApplicationContext(), ThemelistActivity.class);
				startActivity(intentThemes);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
		
		// Continue walks forward one page at a time. It goes no further than page 4, the last of
		// the adapter's five.
		text_continue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// On pages 0 to 3 this moves to the next page, for example from 2 to 3. The pager
				// then fires onPageSelected, which restyles the dots.
				if (viewPager.getCurrentItem() < 4) {
					_setCurrentTab(viewPager.getCurrentItem() + 1);
				}
				else {
					// commit writes synchronously, so the flag is stored before the activity
					// finishes.
					file.edit().putString("splash", "no").commit();
					intent.setClass(getApplicationContext(), NetallowActivity.class);
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					// Finishing takes this screen off the back stack, so Back from
					// NetallowActivity does not return to the onboarding.
					finish();
				}
			}
		});
		
		// Each dot jumps straight to its own page: dot1 to 0, and so on up to dot5 to 4.
		dot1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_setCurrentTab(0);
			}
		});
		
		dot2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_setCurrentTab(1);
			}
		});
		
		dot3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_setCurrentTab(2);
			}
		});
		
		dot4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_setCurrentTab(3);
			}
		});
		
		dot5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_setCurrentTab(4);
			}
		});
		
		_net_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	/**
	 * The pager must exist before _setPosition and _design style the screen. onResume, which runs
	 * right after onCreate, repeats both calls.
	 */
	private void initializeLogic() {
		_loadimage();
		_viewPager();
		// Called explicitly because setCurrentItem(0) in _viewPager runs before the page listener
		// is added. No onPageSelected arrives for the first page, so the dots would otherwise keep
		// their layout look.
		_setPosition(0);
		_design();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Restyles the dots for the page currently shown, using whatever colors are now stored.
		_setPosition(viewPager.getCurrentItem());
		// _design restarts the typewriter on every resume; an earlier task that has not finished
		// is cancelled first.
		_design();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops every pending typewriter, press and fade task, so none of them posts view updates
		// after the activity is gone.
		_timer.cancel();
	}
	
	/**
	 * Creates the pager in code with full width and wrap-content height, and adds it as a child of
	 * base.
	 */
	private void _viewPager() {
		viewPager = new ViewPager(this);
		viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		MyPagerAdapter adapter = new MyPagerAdapter();
		viewPager.setAdapter(adapter);
		// Set before the change listener below is registered, so this call triggers no callback.
		viewPager.setCurrentItem(0);
		base.addView(viewPager);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Highlights the dot of the page that just became current.
				_setPosition(viewPager.getCurrentItem());
			}
			
			@Override
			public void onPageScrolled(int _param1, float _param2, int _param3) {
			}
			
			@Override
			public void onPageScrollStateChanged(int _param1) {
			}
		});
		tabLayout = new TabLayout(this);
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
	}
	
	/**
	 * Gives the dot of the given page elevation 3 dip and color colorImage, and gives the other
	 * four elevation 2 dip and colorCard. Every dot gets a 360 dip radius, which renders as a
	 * circle or pill. The position is a double compared with ==, so only the whole values 0 to 4
	 * match. Any other value changes nothing. For example, 2 highlights dot3.
	 */
	private void _setPosition(final double _position) {
		if (_position == 0) {
			_card_style(dot1, SketchwareUtil.getDip(getApplicationContext(), 3), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorImage", ""));
			_card_style(dot2, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot3, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot4, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot5, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
		}
		else if (_position == 1) {
			// Entering page 1 also plays the shrink-and-regrow of the More Theme button through
			// _FadeOut, with regrowth starting after 300 ms.
			_FadeOut(linear_more_theme, 300);
			_card_style(dot2, SketchwareUtil.getDip(getApplicationContext(), 3), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorImage", ""));
			_card_style(dot1, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot3, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot4, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot5, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
		}
		else if (_position == 2) {
			_card_style(dot3, SketchwareUtil.getDip(getApplicationContext(), 3), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorImage", ""));
			_card_style(dot1, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot2, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot4, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot5, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
		}
		else if (_position == 3) {
			_card_style(dot4, SketchwareUtil.getDip(getApplicationContext(), 3), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorImage", ""));
			_card_style(dot1, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot2, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot3, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot5, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
		}
		else if (_position == 4) {
			_card_style(dot5, SketchwareUtil.getDip(getApplicationContext(), 3), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorImage", ""));
			_card_style(dot1, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot2, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot3, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
			_card_style(dot4, SketchwareUtil.getDip(getApplicationContext(), 2), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorCard", ""));
		}
	}
	
	/**
	 * Acts only on API 21 and later; on older versions the bars keep their default colors.
	 * Translucent status must be cleared and system-bar drawing enabled, or setStatusBarColor has
	 * no effect. Both strings must be parseable colors.
	 */
	private void _status_bar_color(final String __color1, final String __color2) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window_statusColor = this.getWindow();
			window_statusColor.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window_statusColor.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window_statusColor.setStatusBarColor(Color.parseColor(__color1));
			window_statusColor.setNavigationBarColor(Color.parseColor(__color2));
		}
	}
	
	/**
	 * Replaces the view's background with a new solid GradientDrawable. Elevation and radius are
	 * in pixels and truncated to int. GradientDrawable caps the corner radius at half the shorter
	 * side, so a 360 dip radius gives fully rounded ends.
	 */
	private void _card_style(final View _view, final double _elevation, final double _radius, final String _color) {
		android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
		   		gradientDrawable.setColor(Color.parseColor(_color)); 
		   		gradientDrawable.setCornerRadius((int)_radius);
		
		_view.setBackground(gradientDrawable);
		_view.setElevation((int)_elevation);
			}
	
	
	/**
	 * Wraps _view in a new CardView that fills its parent, with equal margins on all sides. This
	 * happens only when the current parent is a LinearLayout. The parent's other children are
	 * removed as well, which leaves the card as its only child and _view inside the card.
	 */
	private void _addCardView(final View _view, final double _margin, final double _radius, final double _elevation, final double _maxElevation, final boolean _preventCornerOverlap, final String _color) {
		CardView cv = new CardView(this);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
		LinearLayout.LayoutParams.MATCH_PARENT);
		p.setMargins((int)_margin, (int)_margin, (int)_margin, (int)_margin);
		cv.setLayoutParams(p);
		cv.setCardBackgroundColor(Color.parseColor(_color));
		cv.setRadius((float)_radius);
		cv.setCardElevation((float)_elevation);
		cv.setMaxCardElevation((float)_maxElevation);
		cv.setPreventCornerOverlap(_preventCornerOverlap);
		
		if(_view.getParent() instanceof LinearLayout){
			ViewGroup parent = (ViewGroup)_view.getParent();
			parent.removeView(_view);
			parent.removeAllViews();
			parent.addView(cv);
			cv.addView(_view);
		}
	}
	
	
	/**
	 * Installs new LinearLayout params, replacing any previous size, margins, weight or gravity.
	 * Sizes are in pixels. WRAP_CONTENT (-2) passes through the int cast unchanged. For example,
	 * on a 1080 px wide display a width of width / 2.8 is 385.7, which becomes 385 px.
	 */
	private void _MarginHeightWidth(final View _view, final double _height, final double _width, final double _left, final double _top, final double _right, final double _bottom) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)_width, (int)_height);
		 
		layoutParams.setMargins((int)_left, (int)_top, (int)_right, (int)_bottom);
		_view.setLayoutParams(layoutParams);
	}
	
	
	// Reveals the text one character per tick, then shows it whole
	private void _setTypeWriter(final TextView _textview, final String _text, final double _delay) {
		// The counter and buffer are shared fields, so a typewriter still running is cancelled
		// before they are reset.
		if (t4 != null) {
			t4.cancel();
		}
		typeWriterStr = "";
		typeWriterNum = 0;
		// The task fires on the timer thread. Every read and write of the shared counter and
		// buffer happens inside the posted Runnable, on the UI thread.
		t4 = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// For a 3-character text at 100 ms, ticks at 100, 200 and 300 ms reveal
						// one character each. The tick at 400 ms finds the index equal to the
						// length, so it cancels the task and sets the full text. An empty text
						// finishes on the first tick.
						if (!(typeWriterNum == _text.length())) {
							typeWriterStr2 = ""+_text;
							// The index is a double and is cast to int. It is always a whole
							// number below the length here, because of the check above.
							final char addChar = typeWriterStr2.charAt((int)typeWriterNum);
							typeWriterStr = typeWriterStr + addChar;
							_textview.setText(typeWriterStr);
							typeWriterNum++;
						}
						else {
							t4.cancel();
							_textview.setText(_text);
						}
					}
				});
			}
		};
		// The first tick comes after _delay ms, then one tick every _delay ms. Fixed-rate
		// scheduling runs missed ticks in a quick burst to catch up after a stall.
		_timer.scheduleAtFixedRate(t4, (int)(_delay), (int)(_delay));
	}
	
	
	private void _fontsChange(final TextView _textview) {
		// Only "en" and "bn" change the font; any other or missing value leaves the current
		// typeface.
		if (file.getString("language", "").equals("en")) {
			// When the asset face has no bold variant, the style argument makes TextView render
			// bold synthetically. A new Typeface is loaded from assets on every call.
			_textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesansregular.ttf"), Typeface.BOLD);
		}
		if (file.getString("language", "").equals("bn")) {
			_textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kalpurush.ttf"), Typeface.BOLD);
		}
	}
	
	
	/**
	 * MULTIPLY keeps the image's alpha and multiplies its colors by the given color. White areas
	 * take that color exactly, and transparent areas stay transparent.
	 */
	private void _ImageColorFilter(final ImageView _image, final String _color) {
		_image.setColorFilter(Color.parseColor(_color), PorterDuff.Mode.MULTIPLY);
	}
	
	
	/**
	 * The string must be parseable by Color.parseColor, for example #RRGGBB; otherwise it throws
	 * IllegalArgumentException.
	 */
	private void _TextColorFilter(final TextView _view, final String _color) {
		_view.setTextColor(Color.parseColor(_color));
	}
	
	
	/**
	 * Applies the stored theme to every styled view, restarts the greeting typewriter, and
	 * reapplies the stored language. Because it reads the preferences at each call, running it
	 * again from onResume picks up a changed theme.
	 */
	private void _design() {
		_status_bar_color(file.getString("colorBg", ""), file.getString("colorBg", ""));
		// Types the greeting at 100 ms per character, about ten characters a second.
		_setTypeWriter(text_salam, "ٱلسَّلَامُ عَلَيْكُمْ وَرَحْمَةُ ٱللَّٰهِ", 100);
		// Each language button takes one third of the display width. The margins are 10 dip on the
		// left, top and right and 15 dip on the bottom.
		_MarginHeightWidth(linear_english, ViewGroup.LayoutParams.WRAP_CONTENT, SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) / 3, SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 15));
		_MarginHeightWidth(linear_bangla, ViewGroup.LayoutParams.WRAP_CONTENT, SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) / 3, SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 15));
		_MarginHeightWidth(linear_theme_name, ViewGroup.LayoutParams.WRAP_CONTENT, SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) / 2, SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 15));
		_MarginHeightWidth(linear_more_theme, ViewGroup.LayoutParams.WRAP_CONTENT, SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) / 2.8, SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 10), SketchwareUtil.getDip(getApplicationContext(), 15));
		_card_style(linear_main, 0, 0, file.getString("colorBg", ""));
		// Continue is drawn inverted, with a colorText fill and colorBg text, as a raised 6 dip
		// pill.
		_card_style(text_continue, SketchwareUtil.getDip(getApplicationContext(), 6), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorText", ""));
		_TextColorFilter(text_continue, file.getString("colorBg", ""));
		// These four labels keep fixed fonts whatever the language, so each language name shows in
		// a font that fits its own script. _allFontsChange does not touch them.
		text_english.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesansregular.ttf"), Typeface.BOLD);
		text_bangla.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kalpurush.ttf"), Typeface.BOLD);
		text_theme_name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesansregular.ttf"), Typeface.BOLD);
		text_app_name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesansregular.ttf"), Typeface.BOLD);
		_TextColorFilter(text_salam, file.getString("colorText", ""));
		_TextColorFilter(text_salam_meaning, file.getString("colorTextP", ""));
		_TextColorFilter(text_language_selc, file.getString("colorText", ""));
		_TextColorFilter(text_select_theme, file.getString("colorText", ""));
		_TextColorFilter(text_alhumdulillah, file.getString("colorText", ""));
		_TextColorFilter(text_all_praise, file.getString("colorTextP", ""));
		_TextColorFilter(text_app_name, file.getString("colorText", ""));
		_TextColorFilter(text_description, file.getString("colorTextP", ""));
		_TextColorFilter(text_our_aqeedah, file.getString("colorText", ""));
		_TextColorFilter(text_our_aqedah_des, file.getString("colorTextP", ""));
		_TextColorFilter(text_allow_location, file.getString("colorText", ""));
		_TextColorFilter(text_allow_des, file.getString("colorTextP", ""));
		// The theme name is a selected-style pill: colorText fill and stroke, a 2 dip stroke, 2
		// dip elevation, and text colored colorBg below.
		_roundedCorners(linear_theme_name, SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorText", ""), SketchwareUtil.getDip(getApplicationContext(), 2), file.getString("colorText", ""), SketchwareUtil.getDip(getApplicationContext(), 2), "A");
		_TextColorFilter(text_theme_name, file.getString("colorBg", ""));
		// The More Theme button is an outlined pill: colorBg fill, a colorTextP stroke of 2 dip,
		// and 6 dip elevation.
		_roundedCorners(linear_more_theme, SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorBg", ""), SketchwareUtil.getDip(getApplicationContext(), 2), file.getString("colorTextP", ""), SketchwareUtil.getDip(getApplicationContext(), 6), "B");
		_TextColorFilter(text_more_theme, file.getString("colorText", ""));
		// Attaches the press-and-release scale animation. It does not replace the click listeners
		// set in initialize.
		_clickAnimationCard(linear_english);
		_clickAnimationCard(linear_bangla);
		_clickAnimationCard(text_continue);
		_clickAnimationCard(linear_more_theme);
		_ImageColorFilter(image_theme, file.getString("colorImage", ""));
		// Only "en" or "bn" relabel the screen and mark one language button as chosen. With any
		// other value, the labels and the two language buttons keep their layout look.
		if (file.getString("language", "").equals("en")) {
			_setLanguageEnglish();
		}
		if (file.getString("language", "").equals("bn")) {
			_setLanguageBangla();
		}
		// Runs after the labels are set. It depends only on the stored language, so the order
		// among the earlier steps does not change its result.
		_allFontsChange();
		text_theme_name.setText(file.getString("themeName", ""));
	}
	
	
	/**
	 * The double is truncated to int. ViewPager clamps the item to the range 0 to 4, and it fires
	 * onPageSelected only when the page actually changes.
	 */
	private void _setCurrentTab(final double _position) {
		viewPager.setCurrentItem((int)_position);
	}
	
	
	/**
	 * setCornerRadii takes x/y pairs clockwise from top-left: top-left, top-right, bottom-right,
	 * bottom-left. That is why the array lists bottomRight before bottomLeft, unlike the parameter
	 * order. Stroke width and elevation are truncated to whole pixels.
	 */
	private void _roundedCorners(final View _view, double _topLeft, double _topRight, double _bottomLeft, double _bottomRight, final String _fillColor, double _stroke, final String _strokeColor, double _elevation, final String _underlineColor) {
		GradientDrawable roundedCornersAndBorder = new GradientDrawable();
			   	roundedCornersAndBorder.setShape(GradientDrawable.RECTANGLE);
			   	roundedCornersAndBorder.setCornerRadii(new float[] {(float)_topLeft,(float)_topLeft,(float)_topRight,(float)_topRight,(float)_bottomRight,(float)_bottomRight,(float)_bottomLeft,(float)_bottomLeft}); 
			   	roundedCornersAndBorder.setColor(Color.parseColor(_fillColor)); 
			   	roundedCornersAndBorder.setStroke((int)_stroke,Color.parseColor(_strokeColor));
			_view.setBackground(roundedCornersAndBorder);
			_view.setElevation((int)_elevation);
	}
	
	
	/**
	 * Only the end value is given, so the animator reads the start from the view's current
	 * property. The name must match a float setter on View, such as "scaleX" for setScaleX or
	 * "elevation" for setElevation. The time is in milliseconds.
	 */
	private void _Animator(final View _view, final String _property, final double _value, final double _time) {
		ObjectAnimator animator = new ObjectAnimator();
		animator.setTarget(_view);
		animator.setPropertyName(_property);
		animator.setFloatValues((float)_value);
		animator.setDuration((long)_time);
		animator.start();
	}
	
	
	/**
	 * A press shrinks the view to 0.9 with 1 dip elevation over 70 ms, then to 0.88 with 2 dip. A
	 * release or cancel pops it to 1.1 with 7 dip, then settles it at 1.0 with 6 dip after 100 ms.
	 */
	private void _clickAnimationCard(final View _view) {
		_view.setOnTouchListener(new View.OnTouchListener() { 
			    @Override 
			    public boolean onTouch(View v, MotionEvent event) { 
			        switch (event.getAction()) { 
			            case MotionEvent.ACTION_UP: 
			                // Cancels the pending press task, so the 0.88 shrink cannot land after
			                // the release pop has started.
			                timer.cancel();
				_Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 7), 100);
				_Animator(_view, "scaleX", 1.1, 100);
				_Animator(_view, "scaleY", 1.1, 100);
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 6), 100);
								_Animator(_view, "scaleX", 1.0, 100);
								_Animator(_view, "scaleY", 1.0, 100);
							}
						});
					}
				};
				// Settles the view back to normal size 100 ms after release, once the pop
				// animation has run.
				_timer.schedule(timer, 100);
							break; 
			            case MotionEvent.ACTION_DOWN:  
				_Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 1), 70);
				_Animator(_view, "scaleX", 0.9, 70);
				_Animator(_view, "scaleY", 0.9, 70);
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 2), 100);
								_Animator(_view, "scaleX", 0.88, 100);
								_Animator(_view, "scaleY", 0.88, 100);
							}
						});
					}
				};
				// Deepens the press to 0.88 once the 70 ms shrink has finished.
				_timer.schedule(timer, 70);
							break; 
			            // Handled like a release, for example when a scrolling parent takes over
			            // the gesture, so the view does not stay shrunk.
			            case MotionEvent.ACTION_CANCEL:  
				timer.cancel();
				_Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 7), 100);
				_Animator(_view, "scaleX", 1.1, 100);
				_Animator(_view, "scaleY", 1.1, 100);
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 6), 100);
								_Animator(_view, "scaleX", 1.0, 100);
								_Animator(_view, "scaleY", 1.0, 100);
							}
						});
					}
				};
				_timer.schedule(timer, 100);
							break; 
			        } 
				    // Not consuming the event lets the view's own touch handling go on, so its
				    // OnClickListener still fires on release.
				    return false; 
			} 
			}); 
	}
	
	
	/**
	 * Sets every label to English and marks the English button as chosen: colorText fill and
	 * stroke, 6 dip elevation and colorBg text. The Bangla button gets the unchosen look: colorBg
	 * fill, colorTextP stroke, 2 dip elevation and colorText text. Fonts are left to
	 * _allFontsChange.
	 */
	private void _setLanguageEnglish() {
		text_salam_meaning.setText("Peace be upon you, as well as the mercy of Allah");
		text_language_selc.setText("Select language");
		text_continue.setText("Continue");
		text_select_theme.setText("Select\nTheme");
		text_more_theme.setText("More Theme");
		text_alhumdulillah.setText("Alhumdulillah");
		text_all_praise.setText("All praise is due to Allah alone, Durood and Salam to the Prophet(ﷺ)");
		text_description.setText("No Ads\n&\nFree");
		text_our_aqeedah.setText("Our \u00a0‘Aqeedah");
		text_our_aqedah_des.setText("We are Muslim. We believe and promote the ‘aqeedah (beliefs) & \nManhaj of Ahl as-Sunnah wa’l-Jamaa‘ah and the followers of the righteous early generations of Islam (As-Salaf As-Saalih). O Allah, we ask You to make us steadfast in adhering to the path of guidance, and to help us to do that which You love and are pleased with.");
		text_allow_location.setText("Allow Location");
		text_allow_des.setText("Please allow location permission for Salah times and Qibla direction. By Allah, we don't steal or sell  any information of you.");
		_roundedCorners(linear_english, SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorText", ""), SketchwareUtil.getDip(getApplicationContext(), 2), file.getString("colorText", ""), SketchwareUtil.getDip(getApplicationContext(), 6), "A");
		_TextColorFilter(text_english, file.getString("colorBg", ""));
		_roundedCorners(linear_bangla, SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorBg", ""), SketchwareUtil.getDip(getApplicationContext(), 2), file.getString("colorTextP", ""), SketchwareUtil.getDip(getApplicationContext(), 2), "B");
		_TextColorFilter(text_bangla, file.getString("colorText", ""));
	}
	
	
	/**
	 * Mirror of _setLanguageEnglish. It sets the labels to Bangla and swaps the chosen and
	 * unchosen looks between the two language buttons.
	 */
	private void _setLanguageBangla() {
		text_salam_meaning.setText("আপনার উপর শান্তি এবং আল্লাহ্‌র রহমত বর্ষিত হোক");
		text_language_selc.setText("ভাষা নির্বাচন করুন");
		text_continue.setText("চালিয়ে যান");
		text_select_theme.setText(" থিম নির্বাচন করুন");
		text_more_theme.setText("আরও থিম");
		text_alhumdulillah.setText("আলহামদুলিল্লাহ্");
		text_all_praise.setText("সমস্ত প্রশংসা একমাত্র আল্লাহর জন্য, দরূদ ও সালাম রাসুল (ﷺ) এর উপর পেশ করছি।");
		text_description.setText("সম্পূর্ণ বিজ্ঞাপন মুক্ত\nও\nবিনামূল্যে");
		text_our_aqeedah.setText("আমাদের আকিদা");
		text_our_aqedah_des.setText("আমরা মুসলিম। আমরা বিশ্বাস ও প্রচার করি আহলুস সুন্নাহ ওয়াল জামা‘আত ও সালফে সালেহীনদের আকীদা ও মানহাজ। আমরা আল্লাহ্‌র কাছে দোয়া করি তিনি যেন আমাদেরকে এ পথে অবিচল রাখেন, হেদায়েতের উপর সুদৃঢ় করেন এবং তিনি যা পছন্দ করেন ও ভালবাসেন আমাদেরকে যেন তা করার তাওফিক দেন।");
		text_allow_location.setText("লোকেশন অ্যাক্সেস");
		text_allow_des.setText("সালাতের সময় এবং কিবলার দিকনির্দেশের জন্য দয়া করে লোকেশনের অনুমতি দিন। আল্লাহর কসম, আমরা আপনার কোনও তথ্য চুরি বা বিক্রয় করি না।");
		_roundedCorners(linear_bangla, SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorText", ""), SketchwareUtil.getDip(getApplicationContext(), 2), file.getString("colorText", ""), SketchwareUtil.getDip(getApplicationContext(), 6), "A");
		_TextColorFilter(text_bangla, file.getString("colorBg", ""));
		_roundedCorners(linear_english, SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorBg", ""), SketchwareUtil.getDip(getApplicationContext(), 2), file.getString("colorTextP", ""), SketchwareUtil.getDip(getApplicationContext(), 2), "B");
		_TextColorFilter(text_english, file.getString("colorText", ""));
	}
	
	
	/**
	 * Applies the language font to the twelve labels whose text changes with the language. The
	 * greeting, the two language buttons, the theme name and the app name are not in the list, so
	 * they keep the fonts set in _design or the layout.
	 */
	private void _allFontsChange() {
		_fontsChange(text_continue);
		_fontsChange(text_salam_meaning);
		_fontsChange(text_language_selc);
		_fontsChange(text_select_theme);
		_fontsChange(text_more_theme);
		_fontsChange(text_alhumdulillah);
		_fontsChange(text_all_praise);
		_fontsChange(text_description);
		_fontsChange(text_our_aqeedah);
		_fontsChange(text_our_aqedah_des);
		_fontsChange(text_allow_location);
		_fontsChange(text_allow_des);
	}
	
	
	/**
	 * Scales the view to 0 over 200 ms, then, after _time ms, scales it back to 1 over 200 ms.
	 * Only the delay depends on _time. With 300, the view is fully shrunk at 200 ms, stays hidden
	 * for 100 ms, and is full size again at 500 ms.
	 */
	private void _FadeOut(final View _view, final double _time) {
		_Animator(_view, "scaleX", 0, 200);
		_Animator(_view, "scaleY", 0, 200);
		timerfade = new TimerTask() {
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
		// The restore runs on the shared timer, and onDestroy cancels it along with the other
		// tasks.
		_timer.schedule(timerfade, (int)(_time));
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Coordinates are relative to the window, not the screen. The result is the x offset from
		// getLocationInWindow.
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
		// Both bounds are inclusive. For example, min 1 and max 6 gives nextInt(6) + 1, a value
		// from 1 to 6. If max is below min, the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only positions whose checked value is true are returned, in the order the array holds
		// them.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent units to pixels with the display metrics. At density 3, an
		// input of 10 returns 30.0.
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

	private void _loadimage() {
	}

	/**
	 * Back has no effect on this screen, because the method returns without calling super.
	 */
	@Override
		public void onBackPressed() {
			return;
		}
	/**
	 * Each page is a fresh shell inflated from empty3. Its linear1 receives one of the five
	 * layouts, layout1 to layout5, chosen by page index. The layouts are moved between shells, not
	 * copied.
	 */
	private class MyPagerAdapter extends PagerAdapter{
		@Override
		public Object instantiateItem(ViewGroup container,  int position) {
			LayoutInflater inflater = (LayoutInflater)	getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null root, so the layout params of the shell's root element are not
			// applied.
			View viewInflater = inflater.inflate(R.layout.empty3, null);
			LinearLayout linear1 = viewInflater.findViewById(R.id.linear1);
			if (position == 0) {
			// A view that already has a parent cannot be added again; addView would throw
			// IllegalStateException. So the layout is first detached from wherever it sits, either
			// this screen's layout or an earlier shell.
			ViewGroup parent = (ViewGroup)layout1.getParent();
				if (parent != null) {
					parent.removeView(layout1);
				}
				linear1.addView(layout1);
			}
			else if (position == 1) {
			ViewGroup parent = (ViewGroup)layout2.getParent();
				if (parent != null) {
					parent.removeView(layout2);
				}
				linear1.addView(layout2);
			}
			else if (position == 2) {
			ViewGroup parent = (ViewGroup)layout3.getParent();
				if (parent != null) {
					parent.removeView(layout3);
				}
				linear1.addView(layout3);
			}
			else if (position == 3) {
			ViewGroup parent = (ViewGroup)layout4.getParent();
				if (parent != null) {
					parent.removeView(layout4);
				}
				linear1.addView(layout4);
			}
			else if (position == 4) {
			ViewGroup parent = (ViewGroup)layout5.getParent();
				if (parent != null) {
					parent.removeView(layout5);
				}
				linear1.addView(layout5);
			}
			// The shell itself goes into the pager's container, and the same shell object is
			// returned as the page key that isViewFromObject compares.
			container.addView(viewInflater, 0);
			return viewInflater;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View view = (View) object;
			// The layoutN inside the removed shell stays there. The next instantiateItem for that
			// index finds it parented by that shell's linear1 and detaches it.
			container.removeView(view);
			// Park the page in the hidden container, in place of the one parked before
			trash.removeAllViews();
			trash.addView(view);
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// A page matches its key only when they are the same object, since instantiateItem
			// returns the view itself.
			return view == object;
		}
		
		@Override
		public int getCount() {
			// Five pages, matching the five dots, _setPosition's cases 0 to 4, and Continue's
			// check for page 4. Changing this count means changing all of those as well.
			return 5;
		}
		
		@Override
		public Parcelable saveState() {
			// No adapter state is saved, so the pages are rebuilt from layout1 to layout5 whenever
			// the pager restores.
			return null;
		}
	}
}
