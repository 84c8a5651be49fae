/*
 * Shows a list that is read once from a database node. Subclasses change the node, the title, how
 * each row's image and subtitle are filled and what a tap does, through the protected hooks _node,
 * _title, _bindRow and _openItem. onCreate lays out list_screen, initialises Firebase, themes the
 * toolbar and background from the preferences, then starts a single read. The read's callback
 * builds listItems from the node's children, each one a map, and gives them to a new
 * Listview1Adapter. The adapter inflates cusviewlist rows, colours them, calls _bindRow and sends
 * row taps to _openItem.
 */
package com.solvito.apps.quran;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the mosques of the database node "Mosque", read once as HomeActivity reads its lists; a
 * tap opens DonateProfileActivity with the mosque's fields. BestAppActivity is the same list on
 * "BestApp".
 */
public class DonateMosqueActivity extends AppCompatActivity {
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private ArrayList<HashMap<String, Object>> listItems = new ArrayList<>();
	
	private LinearLayout linear1;
	private ListView listview1;
	
	/**
	 * The field is protected so subclasses can read language and colours. It is only set in
	 * initialize, so the hooks may use it only after that step.
	 */
	protected SharedPreferences file;
	/**
	 * A single intent is reused for every tap; each _openItem sets what it needs before starting
	 * it.
	 */
	protected Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.list_screen);
		FirebaseApp.initializeApp(this);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		listview1 = (ListView) findViewById(R.id.listview1);
		file = getSharedPreferences("file", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		WebsiteActivity._toolbar(this, file, _title());
		linear1.setBackgroundColor(Color.parseColor(file.getString("colorBg", "")));
		// The node is read once, so later changes in the database do not refresh the list.
		_firebase.getReference(_node()).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override public void onDataChange(DataSnapshot _dataSnapshot) {
				// A new list is built for each result, so a repeated callback never doubles the
				// rows; children keep the order in which the snapshot gives them.
				listItems = new ArrayList<>();
				// The anonymous subclass keeps the generic type, so getValue can build a
				// HashMap<String, Object> for each child.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
					listItems.add(_data.getValue(_ind));
				}
				listview1.setAdapter(new Listview1Adapter(listItems));
			}
			@Override public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	/**
	 * This is the node read in initializeLogic; a subclass overrides it to list another node.
	 */
	protected String _node() {
		return "Mosque";
	}
	
	protected String _title() {
		return file.getString("language", "").equals("bn") ? "\u09ae\u09b8\u099c\u09bf\u09a6\u09c7 \u09a6\u09be\u09a8 \u0995\u09b0\u09c1\u09a8" : "Donate to Mosque";
	}
	
	/**
	 * The default binding shows img1 and uses city as the subtitle, so every item must carry both
	 * fields.
	 */
	protected void _bindRow(final HashMap<String, Object> _item, final ImageView _image, final TextView _subtitle) {
		Glide.with(getApplicationContext()).load(Uri.parse(_item.get("img1").toString())).into(_image);
		_subtitle.setText(_item.get("city").toString());
	}
	
	protected void _openItem(final HashMap<String, Object> _item) {
		intent.setClass(getApplicationContext(), DonateProfileActivity.class);
		// All 16 keys must be present in the item. Each is passed as a String extra under the same
		// name.
		for (String _key : new String[] {"title", "des", "city", "country", "contact", "bkash", "bkash_type", "rocket", "bank", "email", "img1", "img2", "img3", "img4", "img5", "paypal_btn"}) {
			intent.putExtra(_key, _item.get(_key).toString());
		}
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	public class Listview1Adapter extends BaseAdapter {
		/**
		 * The adapter holds the list it was given, and each read passes a new one.
		 */
		ArrayList<HashMap<String, Object>> _data;
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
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
			// The position doubles as the id, so rows have no stable ids.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row is reused as it is; the title, colours, binding and click listener
			// below are all set again for the new position.
			if (_view == null) {
				// The row is inflated without a parent, so the layout root's own layout params are
				// not applied.
				_view = _inflater.inflate(R.layout.cusviewlist, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			final TextView textview2 = (TextView) _view.findViewById(R.id.textview2);
			
			textview1.setText(_data.get(_position).get("title").toString());
			// Both colours are read on every bind, so each row drawn uses the stored theme.
			textview1.setTextColor(Color.parseColor(file.getString("colorText", "")));
			textview2.setTextColor(Color.parseColor(file.getString("colorTextP", "")));
			_bindRow(_data.get(_position), imageview1, textview2);
			// This linear1 is the row's own view, not the activity field of the same name. The
			// listener captures this position, so a recycled row gets a new listener for its new
			// item.
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_openItem(_data.get(_position));
				}
			});
			
			return _view;
		}
	}
}
