/*
 * Presents a gallery of color themes as miniature screen previews and saves the one the user taps.
 * The seven theme builder methods run in a fixed order from initializeLogic, and each appends maps
 * of twelve color keys to listTheme, so that call order decides every theme's position.
 * Listview2Adapter draws each map as a preview in both a list and a three-column grid, and binds a
 * click on the preview's background to _themeOnSelected. That method copies all twelve keys into
 * the private preferences file, repaints this screen's toolbar through _design and closes the
 * activity. The preferences file is the shared state: _design reads the saved toolbar colors from
 * it and _fontsChange reads a language key from it.
 */
package com.solvito.apps.quran;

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
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ThemelistActivity extends AppCompatActivity {
	
	/**
	 * Scratch reference reused by every theme builder. Each block assigns a fresh HashMap before
	 * filling it. If one instance were reused, every entry in listTheme would be the same object,
	 * and all previews would show the last theme added.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	
	/**
	 * Ordered theme catalogue that both adapters read. A row's index is its only identity, because
	 * themeName repeats: "Default Dark" is added by two builders with different toolbar colors.
	 * After initializeLogic it holds 6+3+6+6+3+6+4 = 34 entries.
	 */
	private ArrayList<HashMap<String, Object>> listTheme = new ArrayList<>();
	
	private LinearLayout linear1;
	private LinearLayout linear_toolbar;
	private LinearLayout linear2;
	private ListView listview2;
	private LinearLayout linear_menue_icon;
	private TextView text_activity_title;
	private ImageView img_back;
	
	/**
	 * Private preferences named "file". It holds the twelve saved theme colors, the themeName, and
	 * the language key read by _fontsChange.
	 */
	private SharedPreferences file;
	
	/**
	 * Order matters here. The layout must be set before initialize looks up views, and initialize
	 * must assign file and the views before initializeLogic builds the adapters and calls _design,
	 * which read them.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.themelist);
		FirebaseApp.initializeApp(this);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear_toolbar = (LinearLayout) findViewById(R.id.linear_toolbar);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		listview2 = (ListView) findViewById(R.id.listview2);
		linear_menue_icon = (LinearLayout) findViewById(R.id.linear_menue_icon);
		text_activity_title = (TextView) findViewById(R.id.text_activity_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		file = getSharedPreferences("file", Activity.MODE_PRIVATE);
		
		// Taps on rows are not handled here. Selection comes from the click listener that each
		// row's background gets in Listview2Adapter.getView.
		listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				
			}
		});
		
		listview2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				
				// Returning true marks the long press as handled, although the listener does
				// nothing else with it.
				return true;
			}
		});
		
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The back icon only closes the screen, and nothing is saved on this path.
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		// The call order fixes positions: _themeList123 fills 0 to 5, _thenelist123_2nd 6 to 8,
		// _themeList456 9 to 14, _themeList789 15 to 20, _thenelist789_2nd 21 to 23,
		// _themeList10_13 24 to 29 and _themeList15_16 30 to 33. Reordering these calls changes
		// which theme a given index selects.
		_themeList123();
		_thenelist123_2nd();
		_themeList456();
		_themeList789();
		_thenelist789_2nd();
		_themeList10_13();
		_themeList15_16();
		// The list and the grid get separate adapter instances over the same listTheme, so both
		// render all 34 previews. Any later change to the list has to be followed by notifying
		// each adapter, not just this one.
		listview2.setAdapter(new Listview2Adapter(listTheme));
		// A three-column grid is built in code and appended to linear2. STRETCH_COLUMN_WIDTH
		// widens the columns so they share the available width evenly.
		GridView gridView = new GridView(this);
		gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// Alpha 00 makes the grid background fully transparent, so linear2's background shows
		// through.
		gridView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
		gridView.setNumColumns(3);
		gridView.setColumnWidth(GridView.AUTO_FIT);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setAdapter(new Listview2Adapter(listTheme));
		linear2.addView(gridView);
		// A transparent selector stops the grid from drawing its default highlight over a pressed
		// preview.
		gridView.setSelector(android.R.color.transparent);
		((BaseAdapter) listview2.getAdapter()).notifyDataSetChanged();
		// _design runs last because it reads file, which initialize sets. It paints this screen
		// with the currently saved theme, not with any preview.
		_design();
	}
	
	/**
	 * Only delegates to the superclass; no request or result code is handled here.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Every map carries the same twelve keys, and getView and _themeOnSelected call toString on
	 * each of them, so a theme missing any key throws a NullPointerException when it is shown or
	 * chosen. In this group the first three themes are light: accent toolbar, white icons and
	 * background. The last three are dark: #212121 toolbar and background, #282828 cards, and
	 * accent icons and text.
	 */
	private void _themeList123() {
		map = new HashMap<>();
		map.put("themeName", "Default Light");
		map.put("colorTool", "#2C9BAB");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#2C9BAB");
		map.put("colorText", "#2C9BAB");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#2C9BAB");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Westeria");
		map.put("colorTool", "#8E44AD");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#8E44AD");
		map.put("colorText", "#8E44AD");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#8E44AD");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Greensea");
		map.put("colorTool", "#16A085");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#16A085");
		map.put("colorText", "#16A085");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#16A085");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Default Dark");
		map.put("colorTool", "#212121");
		map.put("colorImageTool", "#2C9BAB");
		map.put("colorTextTool", "#2C9BAB");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#2C9BAB");
		map.put("colorText", "#2C9BAB");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#2C9BAB");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Westeria Dark");
		map.put("colorTool", "#212121");
		map.put("colorImageTool", "#8E44AD");
		map.put("colorTextTool", "#8E44AD");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#8E44AD");
		map.put("colorText", "#8E44AD");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#8E44AD");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Greensea Dark");
		map.put("colorTool", "#212121");
		map.put("colorImageTool", "#16A085");
		map.put("colorTextTool", "#16A085");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#16A085");
		map.put("colorText", "#16A085");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#16A085");
		listTheme.add(map);
	}
	
	
	/**
	 * Adds positions 9 to 14. "Wetasphalt Dark" uses its accent #34495E for background and cards
	 * with white icons and text. "Midnight Carrot" uses a #2C3E50 background with #34495E cards
	 * and orange accents.
	 */
	private void _themeList456() {
		map = new HashMap<>();
		map.put("themeName", "Wetasphalt");
		map.put("colorTool", "#34495E");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#34495E");
		map.put("colorText", "#34495E");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#34495E");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Peterriver Light");
		map.put("colorTool", "#3498DB");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#3498DB");
		map.put("colorText", "#3498DB");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#3498DB");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Carrot Light");
		map.put("colorTool", "#E67E22");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#E67E22");
		map.put("colorText", "#E67E22");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#E67E22");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Wetasphalt Dark");
		map.put("colorTool", "#34495E");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#34495E");
		map.put("colorCard", "#34495E");
		map.put("colorImage", "#FFFFFF");
		map.put("colorText", "#FFFFFF");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#34495E");
		map.put("colorTab", "#34495E");
		map.put("colorImageTab", "#FFFFFF");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Peterriver Dark");
		map.put("colorTool", "#212121");
		map.put("colorImageTool", "#3498DB");
		map.put("colorTextTool", "#3498DB");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#3498DB");
		map.put("colorText", "#3498DB");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#3498DB");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Midnight Carrot");
		map.put("colorTool", "#2C3E50");
		map.put("colorImageTool", "#E67E22");
		map.put("colorTextTool", "#E67E22");
		map.put("colorBg", "#2C3E50");
		map.put("colorCard", "#34495E");
		map.put("colorImage", "#E67E22");
		map.put("colorText", "#E67E22");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#2C3E50");
		map.put("colorTab", "#2C3E50");
		map.put("colorImageTab", "#E67E22");
		listTheme.add(map);
		
	}
	
	
	/**
	 * Adds positions 15 to 20: three light accent themes followed by their dark counterparts.
	 * "Olive Dark" is the only entry here whose toolbar is #282828 rather than #212121.
	 */
	private void _themeList789() {
		map = new HashMap<>();
		map.put("themeName", "Cerise Light");
		map.put("colorTool", "#E4405F");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#E4405F");
		map.put("colorText", "#E4405F");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#E4405F");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Olive Light");
		map.put("colorTool", "#6D8764");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#6D8764");
		map.put("colorText", "#6D8764");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#6D8764");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Pomegranate Light");
		map.put("colorTool", "#C0392B");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#C0392B");
		map.put("colorText", "#C0392B");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#C0392B");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Cerise Dark");
		map.put("colorTool", "#212121");
		map.put("colorImageTool", "#E4405F");
		map.put("colorTextTool", "#E4405F");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#E4405F");
		map.put("colorText", "#E4405F");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#E4405F");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Olive Dark");
		map.put("colorTool", "#282828");
		map.put("colorImageTool", "#6D8764");
		map.put("colorTextTool", "#6D8764");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#6D8764");
		map.put("colorText", "#6D8764");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#6D8764");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Pomegranate Dark");
		map.put("colorTool", "#212121");
		map.put("colorImageTool", "#C0392B");
		map.put("colorTextTool", "#C0392B");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#C0392B");
		map.put("colorText", "#C0392B");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#C0392B");
		listTheme.add(map);
	}
	
	
	/**
	 * Adds positions 24 to 29. "Black" uses pure #000000 with #151515 cards and #9E9E9E secondary
	 * text. "Yellow Dark" puts the yellow on the toolbar, with #212121 icons and title on top of
	 * it.
	 */
	private void _themeList10_13() {
		map = new HashMap<>();
		map.put("themeName", "White & Black");
		map.put("colorTool", "#000000");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#000000");
		map.put("colorText", "#000000");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#000000");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Brown");
		map.put("colorTool", "#825A2C");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#825A2C");
		map.put("colorText", "#825A2C");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#825A2C");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Magenta");
		map.put("colorTool", "#D80073");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#D80073");
		map.put("colorText", "#D80073");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#D80073");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Black");
		map.put("colorTool", "#000000");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#000000");
		map.put("colorCard", "#151515");
		map.put("colorImage", "#FFFFFF");
		map.put("colorText", "#FFFFFF");
		map.put("colorTextP", "#9E9E9E");
		map.put("colorNav", "#000000");
		map.put("colorTab", "#000000");
		map.put("colorImageTab", "#FFFFFF");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Yellow Dark");
		map.put("colorTool", "#E3C800");
		map.put("colorImageTool", "#212121");
		map.put("colorTextTool", "#212121");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#E3C800");
		map.put("colorText", "#E3C800");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#E3C800");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Magenta Dark");
		map.put("colorTool", "#212121");
		map.put("colorImageTool", "#D80073");
		map.put("colorTextTool", "#D80073");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#D80073");
		map.put("colorText", "#D80073");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#D80073");
		listTheme.add(map);
	}
	
	
	/**
	 * Only runs on API 21 and above, where Window exposes status and navigation bar colors; on
	 * older versions the call does nothing. Clearing the translucent flag and adding
	 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed for the colors to take effect. Both arguments
	 * must be strings that Color.parseColor accepts, such as "#RRGGBB", or it throws
	 * IllegalArgumentException.
	 */
	private void _status_bar_color(final String _color, final String _color2) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window _window = getWindow();
			_window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			_window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			_window.setStatusBarColor(Color.parseColor(_color));
			_window.setNavigationBarColor(Color.parseColor(_color2));
		}
	}
	
	
	/**
	 * Replaces the view's layout params with new LinearLayout params, so it suits views whose
	 * parent is a LinearLayout. Every value is cast to int, which truncates: 10.9 becomes 10
	 * pixels. Width and height are passed through as given, so MATCH_PARENT (-1) or WRAP_CONTENT
	 * (-2) also work.
	 */
	private void _MarginHeightWidth(final View _view, final double _height, final double _width, final double _left, final double _top, final double _right, final double _bottom) {
		LinearLayout.LayoutParams _vlp = new LinearLayout.LayoutParams((int)_width, (int)_height);
		_vlp.setMargins((int)_left, (int)_top, (int)_right, (int)_bottom);
		_view.setLayoutParams(_vlp);
	}
	
	
	/**
	 * Replaces the view's background with a solid rounded rectangle in the given color and sets
	 * its elevation. Corner and elevation are cast to int first, so a value of 10.5 pixels becomes
	 * 10. A corner of 0 gives square corners.
	 */
	private void _card_style(final View _view, final double _elevation, final double _corner, final String _color) {
		GradientDrawable gg = new GradientDrawable();
		gg.setColor(Color.parseColor(_color));
		gg.setCornerRadius((int)_corner);
		_view.setBackground(gg);
		_view.setElevation((int)_elevation);
	}
	
	
	/**
	 * Builds a CardView that fills its parent, with the same margin on all four sides, the given
	 * radius and elevation, and the given background color.
	 */
	private void _addCardView(final View _view, final double _margin, final double _corner, final double _ele, final double _maxEle, final boolean _prevent_corner_overlap, final String _color) {
		CardView _cv = new CardView(this);
		LinearLayout.LayoutParams _cvlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		_cv.setLayoutParams(_cvlp);
		_cv.setRadius((float)_corner);
		_cv.setCardBackgroundColor(Color.parseColor(_color));
		_cv.setMaxCardElevation((float)_maxEle);
		_cv.setCardElevation((float)_ele);
		// The margins go on the params object already given to the card, so they still apply when
		// the card is laid out.
		_cvlp.setMargins((int)_margin, (int)_margin, (int)_margin, (int)_margin);
		_cv.setPreventCornerOverlap(_prevent_corner_overlap);
		// The card is inserted only when the view's direct parent is a LinearLayout. Once the view
		// is wrapped, its parent is the CardView, so calling this again on a recycled row does not
		// wrap it a second time; that card takes the new color instead.
		if (_view.getParent() instanceof LinearLayout) {
			 // replace the parent's content with the card and move the view into it
			ViewGroup _parent = (ViewGroup)_view.getParent();
			// The view is detached first because addView throws IllegalStateException for a child
			// that still has a parent.
			_parent.removeView(_view); 
			_parent.removeAllViews(); 
			_parent.addView(_cv); 
			_cv.addView(_view); 
		}
		else if (_view.getParent() instanceof CardView) {
			((CardView)_view.getParent()).setCardBackgroundColor(Color.parseColor(_color));
		}
	}
	
	
	/**
	 * MULTIPLY multiplies each channel of the drawable by the matching channel of the color. A
	 * white icon therefore takes the color exactly, and black parts stay black. For example, white
	 * 255 times #2C9BAB gives #2C9BAB, while a grey channel of 128 against 0x9B (155) gives about
	 * 78.
	 */
	private void _ImageColorFilter(final ImageView _im, final String _color) {
		_im.setColorFilter(Color.parseColor(_color),PorterDuff.Mode.MULTIPLY);
	}
	
	
	private void _TextColorFilter(final TextView _te, final String _color) {
		_te.setTextColor(Color.parseColor(_color));
	}
	
	
	/**
	 * Only "en" and "bn" are handled. English gets the googlesansregular asset at 14sp and Bengali
	 * the kalpurush asset at 15sp, both bold. Any other value, or a missing key, leaves the font
	 * and size untouched. A string can't equal both values, so the two checks never both apply.
	 */
	private void _fontsChange(final TextView _tx) {
		if (file.getString("language", "").equals("en")) {
			_tx.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.BOLD);
			_textViewSize(_tx, 14);
		}
		if (file.getString("language", "").equals("bn")) {
			_tx.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/kalpurush.ttf"), Typeface.BOLD);
			_textViewSize(_tx, 15);
		}
	}
	
	
	/**
	 * setTextSize(float) reads the value as scaled pixels, so a size of 14 also follows the user's
	 * font-size setting.
	 */
	private void _textViewSize(final TextView _tx, final double _size) {
		_tx.setTextSize((float)_size);
	}
	
	
	/**
	 * Paints this activity's own toolbar, status bar, back icon and title from the saved
	 * preferences. linear1 gets a fixed white background, the navigation bar a fixed white color,
	 * and the toolbar 8 dp of elevation with square corners. The saved values must be color
	 * strings that Color.parseColor accepts.
	 */
	private void _design() {
		_card_style(linear_toolbar, SketchwareUtil.getDip(getApplicationContext(), 8), 0, file.getString("colorTool", ""));
		_card_style(linear1, 0, 0, "#FFFFFF");
		_status_bar_color(file.getString("colorTool", ""), "#FFFFFF");
		_ImageColorFilter(img_back, file.getString("colorImageTool", ""));
		_TextColorFilter(text_activity_title, file.getString("colorTextTool", ""));
	}
	
	
	/**
	 * Copies the twelve keys of the chosen map into the preferences file, then repaints and
	 * closes. _pos arrives as a double and is truncated to an int index: 7.0 selects position 7,
	 * the "Westeria Dark" entry from _thenelist123_2nd. An index outside the list's range throws
	 * IndexOutOfBoundsException.
	 */
	private void _themeOnSelected(final double _pos, final ArrayList<HashMap<String, Object>> _listM) {
		// Each key uses its own editor and a synchronous commit, so all twelve values are stored
		// before _design reads the toolbar keys back.
		file.edit().putString("themeName", _listM.get((int)_pos).get("themeName").toString()).commit();
		file.edit().putString("colorTool", _listM.get((int)_pos).get("colorTool").toString()).commit();
		file.edit().putString("colorImageTool", _listM.get((int)_pos).get("colorImageTool").toString()).commit();
		file.edit().putString("colorTextTool", _listM.get((int)_pos).get("colorTextTool").toString()).commit();
		file.edit().putString("colorBg", _listM.get((int)_pos).get("colorBg").toString()).commit();
		file.edit().putString("colorCard", _listM.get((int)_pos).get("colorCard").toString()).commit();
		file.edit().putString("colorImage", _listM.get((int)_pos).get("colorImage").toString()).commit();
		file.edit().putString("colorText", _listM.get((int)_pos).get("colorText").toString()).commit();
		file.edit().putString("colorTextP", _listM.get((int)_pos).get("colorTextP").toString()).commit();
		file.edit().putString("colorNav", _listM.get((int)_pos).get("colorNav").toString()).commit();
		file.edit().putString("colorTab", _listM.get((int)_pos).get("colorTab").toString()).commit();
		file.edit().putString("colorImageTab", _listM.get((int)_pos).get("colorImageTab").toString()).commit();
		// _design repaints this screen with the new toolbar colors just before it closes.
		_design();
		// Requests a fade instead of the default window animation for this transition.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		finish();
	}
	
	
	/**
	 * Adds the last four entries, positions 30 to 33. "Yellow Dark2" matches "Yellow Dark" except
	 * that its colorText is white instead of yellow. "Dark" uses near-white #EEEEEE for toolbar
	 * icons, title, card text and tab icons.
	 */
	private void _themeList15_16() {
		map = new HashMap<>();
		map.put("themeName", "Indigo Light");
		map.put("colorTool", "#6A00FF");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#6A00FF");
		map.put("colorText", "#6A00FF");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#6A00FF");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Yellow Dark2");
		map.put("colorTool", "#E3C800");
		map.put("colorImageTool", "#212121");
		map.put("colorTextTool", "#212121");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#E3C800");
		map.put("colorText", "#FFFFFF");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#E3C800");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Sacramento");
		map.put("colorTool", "#3A4E4D");
		map.put("colorImageTool", "#FFFFFF");
		map.put("colorTextTool", "#FFFFFF");
		map.put("colorBg", "#FFFFFF");
		map.put("colorCard", "#FFFFFF");
		map.put("colorImage", "#3A4E4D");
		map.put("colorText", "#3A4E4D");
		map.put("colorTextP", "#606060");
		map.put("colorNav", "#FFFFFF");
		map.put("colorTab", "#FFFFFF");
		map.put("colorImageTab", "#3A4E4D");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Dark");
		map.put("colorTool", "#212121");
		map.put("colorImageTool", "#EEEEEE");
		map.put("colorTextTool", "#EEEEEE");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#FFFFFF");
		map.put("colorText", "#EEEEEE");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#EEEEEE");
		listTheme.add(map);
	}
	
	/**
	 * Adds positions 6 to 8, a second dark style for the first three accents: the accent fills the
	 * toolbar, and the toolbar icons and title turn #212121. Their names repeat those at positions
	 * 3 to 5, so two previews share each label.
	 */
	private void _thenelist123_2nd() {
		map = new HashMap<>();
		map.put("themeName", "Default Dark");
		map.put("colorTool", "#2C9BAB");
		map.put("colorImageTool", "#212121");
		map.put("colorTextTool", "#212121");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#2C9BAB");
		map.put("colorText", "#2C9BAB");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#2C9BAB");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Westeria Dark");
		map.put("colorTool", "#8E44AD");
		map.put("colorImageTool", "#212121");
		map.put("colorTextTool", "#212121");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#8E44AD");
		map.put("colorText", "#8E44AD");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#8E44AD");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Greensea Dark");
		map.put("colorTool", "#16A085");
		map.put("colorImageTool", "#212121");
		map.put("colorTextTool", "#212121");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#16A085");
		map.put("colorText", "#16A085");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#16A085");
		listTheme.add(map);
	}
	

	/**
	 * Adds positions 21 to 23 in the same dark style, with an accent toolbar and #212121 toolbar
	 * icons. Their names carry a "2" suffix, so they differ from the Cerise, Olive and Pomegranate
	 * dark entries at 18 to 20.
	 */
	private void _thenelist789_2nd() {
		map = new HashMap<>();
		map.put("themeName", "Cerise Dark2");
		map.put("colorTool", "#E4405F");
		map.put("colorImageTool", "#212121");
		map.put("colorTextTool", "#212121");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#E4405F");
		map.put("colorText", "#E4405F");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#E4405F");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Olive Dark2");
		map.put("colorTool", "#6D8764");
		map.put("colorImageTool", "#212121");
		map.put("colorTextTool", "#212121");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#6D8764");
		map.put("colorText", "#6D8764");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#6D8764");
		listTheme.add(map);
		
		
		map = new HashMap<>();
		map.put("themeName", "Pomegranate Dark2");
		map.put("colorTool", "#C0392B");
		map.put("colorImageTool", "#212121");
		map.put("colorTextTool", "#212121");
		map.put("colorBg", "#212121");
		map.put("colorCard", "#282828");
		map.put("colorImage", "#C0392B");
		map.put("colorText", "#C0392B");
		map.put("colorTextP", "#BFBFBF");
		map.put("colorNav", "#212121");
		map.put("colorTab", "#212121");
		map.put("colorImageTab", "#C0392B");
		listTheme.add(map);
	}
	

	/**
	 * Turns each theme map into a miniature mock screen, with its toolbar, card and tab bar
	 * colored from that map. It keeps the reference it is given, so it reads listTheme itself
	 * rather than a copy.
	 */
	public class Listview2Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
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
			// The position doubles as the id, so an id only stays stable while the list order
			// doesn't change.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row arrives as _v and is reused, and only a missing one is inflated. All
			// the styling below runs on every call, because a reused row still shows the colors of
			// the theme it last displayed.
			if (_view == null) {
				 // With no parent passed, layout attributes on the root of cus_theme are not
				 // applied, and the list or grid supplies default params instead.
				 _view = _inflater.inflate(R.layout.cus_theme, null);
			}
			
			final LinearLayout linearBg = (LinearLayout) _view.findViewById(R.id.linearbg);
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear_toolbar = (LinearLayout) _view.findViewById(R.id.linear_toolbar);
			final LinearLayout linear_card_bg = (LinearLayout) _view.findViewById(R.id.linear_card_bg);
			final LinearLayout linear_tab = (LinearLayout) _view.findViewById(R.id.linear_tab);
			final LinearLayout linear_menue_icon = (LinearLayout) _view.findViewById(R.id.linear_menue_icon);
			final TextView text_activity_title = (TextView) _view.findViewById(R.id.text_activity_title);
			final ImageView img_menu = (ImageView) _view.findViewById(R.id.img_menu);
			final LinearLayout linear_card = (LinearLayout) _view.findViewById(R.id.linear_card);
			final ImageView image_card = (ImageView) _view.findViewById(R.id.image_card);
			final TextView text_card = (TextView) _view.findViewById(R.id.text_card);
			final ImageView image_tab_home = (ImageView) _view.findViewById(R.id.image_tab_home);
			final ImageView image_tab_mushaf = (ImageView) _view.findViewById(R.id.image_tab_mushaf);
			
			text_activity_title.setText(_data.get(_position).get("themeName").toString());
			text_card.setText("Al-Quran");
			text_activity_title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.NORMAL);
			text_card.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/googlesansregular.ttf"), Typeface.BOLD);
			// The keys map onto the preview as in _design: colorTextTool and colorImageTool color
			// the toolbar title and menu icon, colorText and colorImage the card, and
			// colorImageTab both tab icons.
			_TextColorFilter(text_activity_title, _data.get(_position).get("colorTextTool").toString());
			_TextColorFilter(text_card, _data.get(_position).get("colorText").toString());
			_ImageColorFilter(img_menu, _data.get(_position).get("colorImageTool").toString());
			_ImageColorFilter(image_card, _data.get(_position).get("colorImage").toString());
			_ImageColorFilter(image_tab_home, _data.get(_position).get("colorImageTab").toString());
			_ImageColorFilter(image_tab_mushaf, _data.get(_position).get("colorImageTab").toString());
			// The toolbar and tab bar get 5 dp of elevation with square corners. linear2 gets 4 dp
			// elevation with 4 dp corners, and the card background 5 dp for both.
			_card_style(linear_toolbar, SketchwareUtil.getDip(getApplicationContext(), 5), 0, _data.get(_position).get("colorTool").toString());
			_card_style(linear2, SketchwareUtil.getDip(getApplicationContext(), 4), SketchwareUtil.getDip(getApplicationContext(), 4), _data.get(_position).get("colorBg").toString());
			_card_style(linear_card_bg, SketchwareUtil.getDip(getApplicationContext(), 5), SketchwareUtil.getDip(getApplicationContext(), 5), _data.get(_position).get("colorCard").toString());
			_card_style(linear_tab, SketchwareUtil.getDip(getApplicationContext(), 5), 0, _data.get(_position).get("colorTab").toString());
			// On the first bind this wraps linear1 in a CardView with 5 dp margins, an 8 dp radius
			// and 3 dp elevation. On a recycled row linear1 already sits in that card, so
			// _addCardView only recolors it with colorBg.
			_addCardView(linear1, SketchwareUtil.getDip(getApplicationContext(), 5), SketchwareUtil.getDip(getApplicationContext(), 8), SketchwareUtil.getDip(getApplicationContext(), 3), SketchwareUtil.getDip(getApplicationContext(), 3), true, _data.get(_position).get("colorBg").toString());
			
			// A new listener is set on every bind and replaces the old one, so a reused row
			// selects the position it shows now, not the one it was inflated for.
			linearBg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_themeOnSelected(_position, _data);
				}
			});
			
			return _view;
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// The coordinates are relative to the window, not the screen: index 0 holds x and index 1
		// holds y.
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
		// Both bounds are inclusive: for 2 and 5, nextInt(4) gives 0 to 3, and adding 2 gives 2 to
		// 5. If _max is less than _min, the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can keep entries whose value is false for items that were
			// unchecked, so only true entries are copied. Positions come back as doubles in key
			// order.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts density-independent pixels to pixels for this display: 8 dp at density 2.0
		// gives 16.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
