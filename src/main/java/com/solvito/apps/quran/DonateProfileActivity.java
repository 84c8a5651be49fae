/*
 * Shows a donation profile screen filled from the launching intent's extras: a five-page image
 * slider with dot indicators, a title typed out one character at a time, payment numbers, bank
 * details, contact, email and a collapsible section. onCreate binds the views and listeners, then
 * builds the pager, styles every view from colour and language keys in the "file" preferences, and
 * starts the timed effects. One shared Timer drives the slider, the typewriter and the press
 * animations; its tasks hop to the UI thread with runOnUiThread, and onDestroy cancels it. Rows
 * and icons copy their text to the clipboard, dial the contact, open the donation link or share a
 * text summary.
 */
package com.solvito.apps.quran;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DonateProfileActivity extends AppCompatActivity {
	
	/**
	 * The single Timer behind every scheduled task here (slider, typewriter, press animations);
	 * each task runs on the timer's background thread and posts its view work back to the UI
	 * thread.
	 */
	private Timer _timer = new Timer();
	
	private SharedPreferences file;
	private RequestNetwork net;
	private RequestNetwork.RequestListener _net_request_listener;
	
	private LinearLayout base;
	private LinearLayout trash;
	private LinearLayout linear_layouts;
	private LinearLayout layout1;
	private LinearLayout layout2;
	private LinearLayout layout3;
	private LinearLayout layout4;
	private LinearLayout layout5;
	private LinearLayout linear_dot;
	private LinearLayout linear_bg;
	private LinearLayout linear_main;
	private LinearLayout linear_mosque_name;
	private LinearLayout linear_des;
	private LinearLayout linear2;
	private LinearLayout linear10;
	private LinearLayout linear_dot_bg;
	private LinearLayout linear_location;
	private LinearLayout linear_show_more;
	private LinearLayout linear_collapse;
	private LinearLayout linear_share;
	private LinearLayout linear_bkash;
	private LinearLayout linear_bkash_card;
	private LinearLayout linear_bkash_card_bg;
	private LinearLayout linear_rocket;
	private LinearLayout linear_rocket_crd;
	private LinearLayout linear_rocket_crd_bg;
	private LinearLayout linear_bank_details;
	private LinearLayout linear_call;
	private LinearLayout linear_email;
	
	private ImageView img1;
	private ImageView img2;
	private ImageView img3;
	private ImageView img4;
	private ImageView img5;
	private ImageView img_dot1;
	private ImageView img_dot2;
	private ImageView img_dot3;
	private ImageView img_dot4;
	private ImageView img_dot5;
	private ImageView img_location;
	private ImageView image_bkash;
	private ImageView img_rocket;
	private ImageView image_arrow;
	private ImageView image_bank_details;
	private ImageView img_call;
	private ImageView image_email;
	private ImageView image_copy_rocket;
	private ImageView image_copy_bkash;
	private ImageView image_copy_bank;
	private ImageView image_share;
	ViewPager viewPager;
	TabLayout tabLayout;
	
	private TextView text_mosque_name;
	private TextView text_des;
	private TextView text_location;
	private TextView text_bkash;
	private TextView text_bkash_type;
	private TextView text_rocket;
	private TextView text_show_more;
	private TextView text_bank_detail;
	private TextView text_contact;
	private TextView text_email;
	private TextView text_share;
	private TextView text_paypal_donate;
	
	private ScrollView vscroll2;
	private TimerTask timer;
	/**
	 * Mirrors the pager's current page, written on each page selection.
	 */
	private double slide = 0;
	/**
	 * True while the extra section below the show-more row is visible; the show-more listener
	 * flips it on each tap.
	 */
	private boolean Collapse = false;
	private TimerTask t4;
	/**
	 * One field shared by every view given the press animation, so a release cancels whichever
	 * follow-up task was scheduled last.
	 */
	private TimerTask timerclick;
	private String share = "";
	private String paypal_btn_link = "";
	/**
	 * Typewriter state: the text shown so far and the index of the next character to append; being
	 * fields, only one typewriter can run at a time.
	 */
	private String typeWriterStr = "";
	private double typeWriterNum = 0;
	private String typeWriterStr2 = "";
	
	private Intent intent = new Intent();
	/**
	 * The same Intent object is reused on each dial tap; its action and data are overwritten every
	 * time.
	 */
	private Intent intentCall = new Intent();
	private Intent paypal_btn = new Intent();
	private Intent intentShare = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// The layout must be set before initialize() looks up views, or every findViewById returns
		// null.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.donate_profile);
		com.google.firebase.FirebaseApp.initializeApp(this);
		// initialize() binds views and listeners first; initializeLogic() then relies on those
		// fields being set.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		vscroll2 = findViewById(R.id.vscroll2);
		linear10 = findViewById(R.id.linear10);
		linear_bg = findViewById(R.id.linear_bg);
		linear_main = findViewById(R.id.linear_main);
		linear_mosque_name = findViewById(R.id.linear_mosque_name);
		linear_des = findViewById(R.id.linear_des);
		linear2 = findViewById(R.id.linear2);
		linear_dot_bg = findViewById(R.id.linear_dot_bg);
		base = findViewById(R.id.base);
		trash = findViewById(R.id.trash);
		linear_layouts = findViewById(R.id.linear_layouts);
		layout1 = findViewById(R.id.layout1);
		layout2 = findViewById(R.id.layout2);
		layout3 = findViewById(R.id.layout3);
		layout4 = findViewById(R.id.layout4);
		layout5 = findViewById(R.id.layout5);
		img1 = findViewById(R.id.img1);
		img2 = findViewById(R.id.img2);
		img3 = findViewById(R.id.img3);
		img4 = findViewById(R.id.img4);
		img5 = findViewById(R.id.img5);
		linear_dot = findViewById(R.id.linear_dot);
		img_dot1 = findViewById(R.id.img_dot1);
		img_dot2 = findViewById(R.id.img_dot2);
		img_dot3 = findViewById(R.id.img_dot3);
		img_dot4 = findViewById(R.id.img_dot4);
		img_dot5 = findViewById(R.id.img_dot5);
		text_mosque_name = findViewById(R.id.text_mosque_name);
		linear_location = findViewById(R.id.linear_location);
		linear_bkash = findViewById(R.id.linear_bkash);
		linear_rocket = findViewById(R.id.linear_rocket);
		linear_show_more = findViewById(R.id.linear_show_more);
		linear_collapse = findViewById(R.id.linear_collapse);
		text_des = findViewById(R.id.text_des);
		linear_share = findViewById(R.id.linear_share);
		img_location = findViewById(R.id.img_location);
		text_location = findViewById(R.id.text_location);
		linear_bkash_card_bg = findViewById(R.id.linear_bkash_card_bg);
		text_bkash = findViewById(R.id.text_bkash);
		text_bkash_type = findViewById(R.id.text_bkash_type);
		image_copy_bkash = findViewById(R.id.image_copy_bkash);
		linear_bkash_card = findViewById(R.id.linear_bkash_card);
		image_bkash = findViewById(R.id.image_bkash);
		linear_rocket_crd_bg = findViewById(R.id.linear_rocket_crd_bg);
		text_rocket = findViewById(R.id.text_rocket);
		image_copy_rocket = findViewById(R.id.image_copy_rocket);
		linear_rocket_crd = findViewById(R.id.linear_rocket_crd);
		img_rocket = findViewById(R.id.img_rocket);
		text_show_more = findViewById(R.id.text_show_more);
		image_arrow = findViewById(R.id.image_arrow);
		linear_bank_details = findViewById(R.id.linear_bank_details);
		linear_call = findViewById(R.id.linear_call);
		linear_email = findViewById(R.id.linear_email);
		image_bank_details = findViewById(R.id.image_bank_details);
		text_bank_detail = findViewById(R.id.text_bank_detail);
		image_copy_bank = findViewById(R.id.image_copy_bank);
		img_call = findViewById(R.id.img_call);
		text_contact = findViewById(R.id.text_contact);
		image_email = findViewById(R.id.image_email);
		text_email = findViewById(R.id.text_email);
		image_share = findViewById(R.id.image_share);
		text_share = findViewById(R.id.text_share);
		text_paypal_donate = findViewById(R.id.text_paypal_donate);
		// Private preferences file that holds the colour strings and the "language" value read
		// while styling.
		file = getSharedPreferences("file", Activity.MODE_PRIVATE);
		net = new RequestNetwork(this);
		
		img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		img2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		img3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		img4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		img5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Each dot jumps the pager to its page index (0 to 4); the page change listener then
		// refreshes the dot images.
		img_dot1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_setCurrentTab(0);
			}
		});
		
		img_dot2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_setCurrentTab(1);
			}
		});
		
		img_dot3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_setCurrentTab(2);
			}
		});
		
		img_dot4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_setCurrentTab(3);
			}
		});
		
		img_dot5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_setCurrentTab(4);
			}
		});
		
		// Tapping the whole row copies the displayed number, the same action as its copy icon
		// below.
		linear_bkash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((android.content.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", (text_bkash.getText().toString())));
				SketchwareUtil.showMessage(getApplicationContext(), "Bkash number copied : ".concat(text_bkash.getText().toString()));
			}
		});
		
		linear_rocket.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((android.content.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", (text_rocket.getText().toString())));
				SketchwareUtil.showMessage(getApplicationContext(), "Rocket number copied : ".concat(text_rocket.getText().toString()));
			}
		});
		
		linear_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The summary is built from the text currently shown on screen, so it reflects the
				// extras after styling, e.g. title, then "City, Country.", then the payment lines,
				// the bank details, the donation link, contact, email, the description and a
				// closing note, each part separated by a newline.
				share = text_mosque_name.getText().toString().concat("\n".concat(text_location.getText().toString()));
				share = share.concat("\n".concat("Bkash: ".concat(text_bkash.getText().toString().concat(text_bkash_type.getText().toString().concat("\n".concat("Rocket: ".concat(text_rocket.getText().toString())))))));
				share = share.concat("\n".concat("Bank Details: ".concat(text_bank_detail.getText().toString().concat("\n".concat("Paypal Donate: ".concat(paypal_btn_link))))));
				share = share.concat("\n".concat("Contact: ".concat(text_contact.getText().toString().concat("\n".concat("Email: ".concat(text_email.getText().toString().concat("\n\n".concat(text_des.getText().toString()))))))));
				share = share.concat("\n\n".concat("Note: All The Above information is shared from the app named " + "\"Al-Quran for Life\"" + " Download from Play Store : https://play.google.com/store/apps/details?id=com.solvito.apps.quran"));
				_ShareMosqueInfo(share);
			}
		});
		
		// The copy icons repeat their row's clipboard action, so either target gives the same
		// result.
		image_copy_bkash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((android.content.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", (text_bkash.getText().toString())));
				SketchwareUtil.showMessage(getApplicationContext(), "Bkash number copied : ".concat(text_bkash.getText().toString()));
			}
		});
		
		image_copy_rocket.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((android.content.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", (text_rocket.getText().toString())));
				SketchwareUtil.showMessage(getApplicationContext(), "Rocket number copied : ".concat(text_rocket.getText().toString()));
			}
		});
		
		linear_bank_details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((android.content.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", (text_bank_detail.getText().toString())));
				SketchwareUtil.showMessage(getApplicationContext(), "Bank details copied : ".concat(text_bank_detail.getText().toString()));
			}
		});
		
		linear_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				intentCall.setAction(Intent.ACTION_DIAL);
				intentCall.setData(Uri.parse("tel:".concat(text_contact.getText().toString())));
				startActivity(intentCall);
			}
		});
		
		linear_email.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((android.content.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", (text_email.getText().toString())));
				SketchwareUtil.showMessage(getApplicationContext(), "Email Copied : ".concat(text_email.getText().toString()));
			}
		});
		
		image_copy_bank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((android.content.ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", (text_bank_detail.getText().toString())));
				SketchwareUtil.showMessage(getApplicationContext(), "Bank details copied : ".concat(text_bank_detail.getText().toString()));
			}
		});
		
		text_paypal_donate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The link is read again from the intent on each tap rather than from
				// paypal_btn_link; both come from the same "paypal_btn" extra.
				paypal_btn.setAction(Intent.ACTION_VIEW);
				paypal_btn.setData(Uri.parse(getIntent().getStringExtra("paypal_btn")));
				startActivity(paypal_btn);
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
	
	private void initializeLogic() {
		// Saved first because the share text later includes it.
		paypal_btn_link = getIntent().getStringExtra("paypal_btn");
		// The pager must exist before _SliderAnimation, whose timer task reads viewPager.
		_viewPager();
		_designAll();
		// Runs after _designAll, which has already set the full title; the first tick, 50 ms
		// later, replaces it with only the first character and the title then grows back one
		// character every 50 ms.
		_setTypeWriter(text_mosque_name, getIntent().getStringExtra("title"), 50);
		// First slide change comes 1.5 s after start, then every 2 s.
		_SliderAnimation();
		_transitionOncreate();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		_design();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the shared Timer stops the slider, any running typewriter and pending press
		// animations, so none of them touch views after the activity is gone.
		_timer.cancel();
	}
	
	private void _ImageColorFilter(final ImageView _image, final String _value) {
		// MULTIPLY tints the image by the colour: white areas take the colour fully and
		// transparent areas stay transparent.
		_image.setColorFilter(Color.parseColor(_value), PorterDuff.Mode.MULTIPLY);
	}
	
	private void _TextColorFilter(final TextView _text, final String _value) {
		_text.setTextColor(Color.parseColor(_value));
	}
	
	
	private void _status_bar_color(final String _color1, final String _color2) {
		// Status and navigation bar colours can only be set from API 21, so older devices keep
		// their defaults.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			android.view.Window window = getWindow();
			window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.parseColor(_color1));
			window.setNavigationBarColor(Color.parseColor(_color2));
		}
		
	}
	
	
	private void _card_style(final View _view, final double _elevation, final double _radius, final String _color) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		// Radius and elevation are cast to int, so a fractional pixel value such as 13.75 becomes
		// 13.
		gd.setCornerRadius((int)_radius);
		_view.setBackground(gd);
		_view.setElevation((int)_elevation);
	}
	
	// Wraps the view in a new CardView placed inside its LinearLayout parent
	private void _addCardView(final View _view, final double _margin, final double _radius, final double _elevation, final double _maxElevation, final boolean _preventCornerOverlap, final String _color) {
		// The card fills its parent with the same margin on all four sides.
		CardView c = new CardView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.MATCH_PARENT, 
		LinearLayout.LayoutParams.MATCH_PARENT);
		lp.setMargins((int)_margin, (int)_margin, (int)_margin, (int)_margin);
		c.setLayoutParams(lp);
		
		c.setCardBackgroundColor(Color.parseColor(_color));
		c.setRadius((float)_radius);
		c.setCardElevation((float)_elevation);
		c.setMaxCardElevation((float)_maxElevation);
		c.setPreventCornerOverlap(_preventCornerOverlap);
		
		
		// Only a LinearLayout parent is handled; for any other parent the card is built and
		// dropped, and the view stays as it was.
		if (_view.getParent() instanceof LinearLayout) {
			ViewGroup par =(ViewGroup) _view.getParent();
			par.removeView(_view);
			// Every other child of the parent is removed too, so the card ends up as the parent's
			// only child, holding the view.
			par.removeAllViews();
			
			par.addView(c);
			c.addView(_view);
		}
		
	}
	
	private void _MarginHeightWidth(final View _view, final double _height, final double _width, final double _left, final double _top, final double _right, final double _bottom) {
		// Builds LinearLayout params, so these apply as intended only when the view's parent is a
		// LinearLayout; height comes before width in the argument list.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams ((int)_width, (int)_height);
		lp.setMargins((int)_left, (int)_top, (int)_right, (int)_bottom);
		_view.setLayoutParams(lp);
	}
	
	private void _roundedCorners(final View _view, final double _topl, final double _topr, final double _bottoml, final double _bottomr, final String _color, final double _strokeSize, final String _color2, final double _elevation, final String _ripple) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
		// GradientDrawable expects x/y radius pairs in the order top-left, top-right,
		// bottom-right, bottom-left, hence the two bottom values swap places relative to the
		// parameter order.
		gd.setCornerRadii(new float[] { (float)_topl, (float)_topl, (float)_topr, (float)_topr, (float)_bottomr, (float)_bottomr, (float)_bottoml, (float)_bottoml});
		gd.setColor(Color.parseColor(_color));
		gd.setStroke((int)_strokeSize, Color.parseColor(_color2));
		_view.setBackground(gd);
		_view.setElevation((int)_elevation);
		
	}
	
	
	private void _fontsChange(final TextView _textview) {
		// Only "en" and "bn" change the typeface; any other stored value, or none, leaves it
		// untouched.
		if (file.getString("language", "").equals("en")) {
			_textview.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.BOLD);
		}
		if (file.getString("language", "").equals("bn")) {
			_textview.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/kalpurush.ttf"), Typeface.BOLD);
		}
	}
	
	/**
	 * Pager adapter over five fixed pages; each page is a fresh inflated container into which one
	 * of the existing layout1..layout5 views is moved.
	 */
	private class MyPagerAdapter extends PagerAdapter {
		@Override
		public Object instantiateItem(ViewGroup container1, int position) {
			LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService
			(LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent; the container adds the page itself below.
			View v = inflater.inflate(R.layout.empty2, null);
			LinearLayout ll = (LinearLayout) v.findViewById(R.id.linear1);
			if (position == 0) {
				// A view can only have one parent, so each layout is detached from wherever it
				// sits (the original screen or an older page) before being added; adding without
				// this throws an IllegalStateException.
				ViewGroup parent = (ViewGroup)layout1.getParent();
				if(parent!=null) {
					parent.removeView(layout1);
				}
				ll.addView(layout1);
			}
			else
			if (position == 1) {
				ViewGroup parent = (ViewGroup)layout2.getParent();
				if(parent!=null) {
					parent.removeView(layout2);
				}
				ll.addView(layout2);
			}
			else
			if (position == 2) {
				ViewGroup parent = (ViewGroup)layout3.getParent();
				if(parent!=null) {
					parent.removeView(layout3);
				}
				ll.addView(layout3);
			}
			else
			if (position == 3) {
				ViewGroup parent = (ViewGroup)layout4.getParent();
				if(parent!=null) {
					parent.removeView(layout4);
				}
				ll.addView(layout4);
			}
			else
			if (position == 4) {
				ViewGroup parent = (ViewGroup)layout5.getParent();
				if(parent!=null) {
					parent.removeView(layout5);
				}
				ll.addView(layout5);
			}
			// The page view is also the key object, which isViewFromObject compares by identity.
			container1.addView(v, 0);
			return v;
			
		}
		@Override
		public void destroyItem(ViewGroup container1, int position, Object object) {
			View v = (View) object;
			container1.removeView(v);
			// Park the removed page in the hidden trash layout, in place of the one parked before
			trash.removeAllViews();
			// The trash layout holds at most one page at a time.
			trash.addView(v);
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		@Override
		public int getCount() {
			// Fixed at five, matching the five layouts, the five dots and the wrap in the slider
			// task.
			return 5;
		}
		@Override
		public Parcelable saveState() {
			// No state is saved, so the pager starts again from its adapter on recreation.
			return null;
		}
		
	}
	
	/**
	 * Creates the pager in code and adds it to the base layout, since the layout file does not
	 * contain it.
	 */
	private void _viewPager() {
		viewPager = new ViewPager(this);
		viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		MyPagerAdapter pagerAdapter = new MyPagerAdapter ();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// Adding the pager to base starts page creation, which moves layout1..layout5 out of their
		// places in the layout file.
		base.addView(viewPager);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position1, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageSelected(int position1) {
				// Called for swipes, dot taps and timer steps alike, so the dots always follow the
				// shown page.
				_setPosition(viewPager.getCurrentItem());
				slide = viewPager.getCurrentItem();
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		tabLayout = new TabLayout(this);
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
	}
	
	
	/**
	 * Fills the dot at the given index and outlines the other four; a value outside 0 to 4 changes
	 * no dot.
	 */
	private void _setPosition(final double _position) {
		if (_position == 0) {
			img_dot1.setImageResource(R.drawable.img_dot_fill);
			img_dot2.setImageResource(R.drawable.img_dot_outline);
			img_dot3.setImageResource(R.drawable.img_dot_outline);
			img_dot4.setImageResource(R.drawable.img_dot_outline);
			img_dot5.setImageResource(R.drawable.img_dot_outline);
		}
		else {
			if (_position == 1) {
				img_dot2.setImageResource(R.drawable.img_dot_fill);
				img_dot1.setImageResource(R.drawable.img_dot_outline);
				img_dot3.setImageResource(R.drawable.img_dot_outline);
				img_dot4.setImageResource(R.drawable.img_dot_outline);
				img_dot5.setImageResource(R.drawable.img_dot_outline);
			}
			else {
				if (_position == 2) {
					img_dot3.setImageResource(R.drawable.img_dot_fill);
					img_dot1.setImageResource(R.drawable.img_dot_outline);
					img_dot2.setImageResource(R.drawable.img_dot_outline);
					img_dot4.setImageResource(R.drawable.img_dot_outline);
					img_dot5.setImageResource(R.drawable.img_dot_outline);
				}
				else {
					if (_position == 3) {
						img_dot4.setImageResource(R.drawable.img_dot_fill);
						img_dot1.setImageResource(R.drawable.img_dot_outline);
						img_dot2.setImageResource(R.drawable.img_dot_outline);
						img_dot3.setImageResource(R.drawable.img_dot_outline);
						img_dot5.setImageResource(R.drawable.img_dot_outline);
					}
					else {
						if (_position == 4) {
							img_dot5.setImageResource(R.drawable.img_dot_fill);
							img_dot1.setImageResource(R.drawable.img_dot_outline);
							img_dot2.setImageResource(R.drawable.img_dot_outline);
							img_dot3.setImageResource(R.drawable.img_dot_outline);
							img_dot4.setImageResource(R.drawable.img_dot_outline);
						}
					}
				}
			}
		}
	}
	
	
	private void _setCurrentTab(final double _postion) {
		// The double is cast to int; setCurrentItem animates to that page.
		viewPager.setCurrentItem((int)_postion);
	}
	
	
	private void _SliderAnimation() {
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Moves to the next page and wraps from the last back to the first: page 2
						// goes to 3, page 4 goes to 0.
						if (!(viewPager.getCurrentItem() == 4) && viewPager.getCurrentItem() <= 4) {
							_setCurrentTab(viewPager.getCurrentItem() + 1);
						} else {
							_setCurrentTab(0);
						}
					}
				});
			}
		};
		// First tick after 1500 ms, then one every 2000 ms at a fixed rate until the shared timer
		// is cancelled.
		_timer.scheduleAtFixedRate(timer, 1500, 2000);
	}
	
	
	private void _designTextview() {
		// The title set here is replaced by the typewriter shortly after onCreate.
		text_mosque_name.setText(getIntent().getStringExtra("title"));
		text_des.setText(getIntent().getStringExtra("des"));
		// Location is shown as "city, country.", e.g. extras "Dhaka" and "Bangladesh" give "Dhaka,
		// Bangladesh.".
		text_location.setText(getIntent().getStringExtra("city").concat(", ".concat(getIntent().getStringExtra("country").concat("."))));
		text_contact.setText(getIntent().getStringExtra("contact"));
		text_bkash.setText(getIntent().getStringExtra("bkash"));
		text_bkash_type.setText("(".concat(getIntent().getStringExtra("bkash_type").concat(")")));
		text_rocket.setText(getIntent().getStringExtra("rocket"));
		text_bank_detail.setText(getIntent().getStringExtra("bank"));
		text_email.setText(getIntent().getStringExtra("email"));
		
		//TextColorFilter
		_TextColorFilter(text_mosque_name, file.getString("colorText", ""));
		_TextColorFilter(text_des, file.getString("colorTextP", ""));
		_TextColorFilter(text_paypal_donate, file.getString("colorBg", ""));
		_TextColorFilter(text_share, file.getString("colorBg", ""));
		_TextColorFilter(text_contact, file.getString("colorText", ""));
		_TextColorFilter(text_bkash, file.getString("colorText", ""));
		_TextColorFilter(text_rocket, file.getString("colorText", ""));
		_TextColorFilter(text_show_more, file.getString("colorText", ""));
		_TextColorFilter(text_bkash_type, file.getString("colorTextP", ""));
		//fontsChange
		_fontsChange(text_mosque_name);
		_fontsChange(text_des);
		_fontsChange(text_location);
		// These fields always use the same bold font regardless of the language setting, while the
		// three above follow _fontsChange.
		text_paypal_donate.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.BOLD);
		text_contact.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.BOLD);
		text_bkash.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.BOLD);
		text_rocket.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.BOLD);
		text_show_more.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.BOLD);
		text_bank_detail.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.BOLD);
		text_email.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.BOLD);
		text_bkash_type.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.BOLD);
		//TextColorFilter
		_TextColorFilter(text_location, file.getString("colorBg", ""));
		_TextColorFilter(text_bank_detail, file.getString("colorText", ""));
		_TextColorFilter(text_email, file.getString("colorText", ""));
		
	}
	
	
	private void _designImagView() {
		// Glide loads each of the five slider images from the URI string passed in the extras.
		Glide.with(getApplicationContext()).load(Uri.parse(getIntent().getStringExtra("img1"))).into(img1);
		Glide.with(getApplicationContext()).load(Uri.parse(getIntent().getStringExtra("img2"))).into(img2);
		Glide.with(getApplicationContext()).load(Uri.parse(getIntent().getStringExtra("img3"))).into(img3);
		Glide.with(getApplicationContext()).load(Uri.parse(getIntent().getStringExtra("img4"))).into(img4);
		Glide.with(getApplicationContext()).load(Uri.parse(getIntent().getStringExtra("img5"))).into(img5);
		Glide.with(getApplicationContext()).load(Uri.parse("https://play-lh.googleusercontent.com/UWIyHqi_5u5oyiKB7NyuCL-YYDujSKWOkfFnziLm8cGSMWb094MRXMwXEm4Ew6iy6nA=s500-rw")).into(image_bkash);
		Glide.with(getApplicationContext()).load(Uri.parse("https://play-lh.googleusercontent.com/sDY6YSDobbm_rX-aozinIX5tVYBSea1nAyXYI4TJlije2_AF5_5aG3iAS7nlrgo0lk8=s500-rw")).into(img_rocket);
		
		// Every icon shares the "colorImage" tint; the share icon alone uses the background
		// colour.
		_ImageColorFilter(img_dot1, file.getString("colorImage", ""));
		_ImageColorFilter(img_dot2, file.getString("colorImage", ""));
		_ImageColorFilter(img_dot3, file.getString("colorImage", ""));
		_ImageColorFilter(img_dot4, file.getString("colorImage", ""));
		_ImageColorFilter(img_dot5, file.getString("colorImage", ""));
		_ImageColorFilter(img_location, file.getString("colorImage", ""));
		_ImageColorFilter(img_call, file.getString("colorImage", ""));
		_ImageColorFilter(image_copy_bkash, file.getString("colorImage", ""));
		_ImageColorFilter(image_copy_rocket, file.getString("colorImage", ""));
		_ImageColorFilter(image_bank_details, file.getString("colorImage", ""));
		_ImageColorFilter(image_copy_bank, file.getString("colorImage", ""));
		_ImageColorFilter(image_arrow, file.getString("colorImage", ""));
		_ImageColorFilter(image_email, file.getString("colorImage", ""));
		_ImageColorFilter(image_share, file.getString("colorBg", ""));
	}
	
	
	private void _designLinearView() {
		// Only the two top corners are rounded by 20 dp, with no stroke width and no elevation.
		_roundedCorners(linear_mosque_name, SketchwareUtil.getDip(getApplicationContext(), 20), SketchwareUtil.getDip(getApplicationContext(), 20), 0, 0, file.getString("colorBg", ""), 0, file.getString("colorBg", ""), 0, "A");
		_card_style(linear_bg, 0, 0, file.getString("colorBg", ""));
		_card_style(vscroll2, 0, 0, file.getString("colorBg", ""));
		_card_style(linear_dot, SketchwareUtil.getDip(getApplicationContext(), 5), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorBg", ""));
		_card_style(text_paypal_donate, SketchwareUtil.getDip(getApplicationContext(), 5), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorText", ""));
		_card_style(linear_share, SketchwareUtil.getDip(getApplicationContext(), 5), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorText", ""));
		_card_style(linear_des, 0, 0, file.getString("colorBg", ""));
		_card_style(text_location, SketchwareUtil.getDip(getApplicationContext(), 5), SketchwareUtil.getDip(getApplicationContext(), 360), file.getString("colorText", ""));
		// Both payment cards get a 6 dp margin, 5 dp radius and 3 dp elevation inside a card of
		// the "colorCard" colour; each call rebuilds that card's parent, leaving the card as its
		// only child.
		_addCardView(linear_bkash_card, SketchwareUtil.getDip(getApplicationContext(), 6), SketchwareUtil.getDip(getApplicationContext(), 5), SketchwareUtil.getDip(getApplicationContext(), 3), SketchwareUtil.getDip(getApplicationContext(), 3), true, file.getString("colorCard", ""));
		_addCardView(linear_rocket_crd, SketchwareUtil.getDip(getApplicationContext(), 6), SketchwareUtil.getDip(getApplicationContext(), 5), SketchwareUtil.getDip(getApplicationContext(), 3), SketchwareUtil.getDip(getApplicationContext(), 3), true, file.getString("colorCard", ""));
		
	}
	
	
	private void _designAll() {
		// Height is 0.83 of the screen width, e.g. a 1080 px wide display gives 896 px; the width
		// is MATCH_PARENT.
		_MarginHeightWidth(linear_main, (SketchwareUtil.getDisplayWidthPixels(getApplicationContext()) * 0.83), ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, 0);
		_status_bar_color(file.getString("colorTool", ""), file.getString("colorNav", ""));
		android.view.Window window = getWindow();
		// After the bar colours are set, the translucent status flag is cleared and set again, so
		// it ends up on.
		window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		
		// Images, backgrounds and text are styled in that order; the press animation is attached
		// to the five tappable views after.
		_designImagView();
		_designLinearView();
		_designTextview();
		_removeScollBar(vscroll2);
		_clickAnimationCard(text_paypal_donate);
		_clickAnimationCard(linear_share);
		_clickAnimationCard(image_copy_rocket);
		_clickAnimationCard(image_copy_bkash);
		_clickAnimationCard(image_copy_bank);
	}
	
	
	private void _autoTransitionScroll(final View _view) {
		android.transition.TransitionSet auto = new android.transition.AutoTransition();
		
		// Records the current layout of the scroll view so the next visibility change inside it
		// animates; it must be called before that change, as the show-more listener does.
		android.transition.TransitionManager.beginDelayedTransition(((android.widget.ScrollView)_view), auto);
	}
	
	
	private void _transitionOncreate() {
		// The extra section starts hidden, matching the initial false value of Collapse.
		linear_collapse.setVisibility(View.GONE);
		linear_show_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_autoTransitionScroll(vscroll2);
				// Each tap toggles between the two states, swapping the label, the visibility and
				// the arrow image.
				if (Collapse) {
					Collapse = false;
					text_show_more.setText("Show More");
					linear_collapse.setVisibility(View.GONE);
					image_arrow.setImageResource(R.drawable.arrow_down);
				}
				else {
					text_show_more.setText("Show Less");
					linear_collapse.setVisibility(View.VISIBLE);
					image_arrow.setImageResource(R.drawable.arrow_up);
					Collapse = true;
				}
			}
		});
	}
	
	
	private void _removeScollBar(final View _view) {
		// Hides both scroll bars while still letting the view scroll.
		_view.setVerticalScrollBarEnabled(false);
		_view.setHorizontalScrollBarEnabled(false);
	}
	
	
	private void _ShareMosqueInfo(final String _shareIt) {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, _shareIt);
		// The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
		startActivity(Intent.createChooser(sendIntent, "Window name"));
		
	}
	
	
	private void _setTypeWriter(final TextView _textview, final String _text, final double _interval) {
		// Resets the shared state so the text is rebuilt from its first character.
		typeWriterStr = "";
		typeWriterNum = 0;
		t4 = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The index is a double compared to the length; for "Abc" the ticks show
						// "A", "Ab", "Abc", and the fourth tick cancels the task.
						if (!(typeWriterNum == _text.length())) {
							typeWriterStr2 = "" + _text;
							char singleChar = typeWriterStr2.charAt((int)(typeWriterNum));
							typeWriterStr = typeWriterStr + singleChar;
							_textview.setText(typeWriterStr);
							typeWriterNum++;
						}
						else {
							t4.cancel();
						}
					}
				});
			}
		};
		// Runs at a fixed rate on the shared timer, first tick after one interval.
		_timer.scheduleAtFixedRate(t4, (int)(_interval), (int)(_interval));
	}
	
	
	private void _clickAnimationCard(final View _view) {
		_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _v,android.view.MotionEvent _event) {
				
				// A press shrinks the view and lowers its elevation; a release or cancel
				// overshoots to 1.1 and then settles back at normal size.
				switch(_event.getAction()){
					case MotionEvent.ACTION_DOWN:{
						// First 70 ms step to 0.9 scale and 2 dp elevation; a follow-up task then
						// eases further to 0.88 over 100 ms.
						_Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 2), 70);
						_Animator(_view, "scaleX", 0.9, 70);
						_Animator(_view, "scaleY", 0.9, 70);
						timerclick = new TimerTask() {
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
						_timer.schedule(timerclick, 70);
						break;
					}
					case MotionEvent.ACTION_UP:{
						// Cancels the pending shrink step so it cannot run after the release
						// animation begins.
						timerclick.cancel();
						_Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 6), 100);
						_Animator(_view, "scaleX", 1.1, 100);
						_Animator(_view, "scaleY", 1.1, 100);
						timerclick = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										_Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 5), 100);
										// Settles at scale 1 and 5 dp elevation, the resting look
										// after any press.
										_Animator(_view, "scaleX", 1, 100);
										_Animator(_view, "scaleY", 1, 100);
									}
								});
							}
						};
						_timer.schedule(timerclick, 100);
						break;
					}
					// A cancelled gesture, such as a finger sliding into a scroll, restores the
					// view the same way a release does.
					case MotionEvent.ACTION_CANCEL:{
						timerclick.cancel();
						_Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 6), 100);
						_Animator(_view, "scaleX", 1.1, 100);
						_Animator(_view, "scaleY", 1.1, 100);
						timerclick = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										_Animator(_view, "elevation", SketchwareUtil.getDip(getApplicationContext(), 5), 100);
										_Animator(_view, "scaleX", 1, 100);
										_Animator(_view, "scaleY", 1, 100);
									}
								});
							}
						};
						_timer.schedule(timerclick, 100);
						break;
						
					}
				}
				// Returning false leaves the event unconsumed, so the view's click listener still
				// fires after the animation.
				return false;
			}
		});
	}
	
	
	private void _Animator(final View _view, final String _propertyName, final double _value, final double _duration) {
		// Each call builds and starts a separate animator from the view's current property value
		// to the one target value.
		android.animation.ObjectAnimator animator = new android.animation.ObjectAnimator();
		animator.setTarget(_view);
		animator.setPropertyName(_propertyName);
		animator.setFloatValues((float)_value);
		animator.setDuration((long)_duration);
		animator.start();
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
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
		// Both bounds are inclusive: min 1 and max 6 give nextInt(6), 0 to 5, plus 1, so 1 to 6.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can keep entries for unchecked rows, so only positions whose value is
		// true are returned, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts a dp value to pixels with the display's density, e.g. 10 dp at density 2.0
		// gives 20 px.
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

	
	private void _design() {
	
	}

}
