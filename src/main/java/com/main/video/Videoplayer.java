/*
 * Full-screen video player activity that plays clips through a VideoView. It picks the first clip
 * from the intent extras or from a saved list index, then handles play, pause, stop, seek, next
 * and previous over the list loaded from the database. A background thread copies the playback
 * position into the seek bar once a second. The seek bar's change listener does the end-of-clip
 * work: it loops an A-B range, replays when repeat is on, or moves to the next list entry. Clip
 * lengths come from short-lived MediaPlayer probes and are kept in whole seconds in duration,
 * while positions, seek bar values and A-B bounds are in milliseconds. The repeat state, the
 * play-as-mp3 choice and the next/previous index are saved through the shared-preferences helper.
 */
package com.main.video;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import constant.BaseUtility;

import database.DatabaseManager;

import java.util.ArrayList;

import util.Sharedpreferncezxing;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Videoplayer extends Activity {
	/**
	 * All play, pause, seek and position reads in this class go to this view, found by the id
	 * video_player_view.
	 */
	VideoView video;
	private VideoView video_player_view;
	MediaController media_Controller, controller;
	private MediaPlayer mediaPlayer;
	Boolean playallonebyoneflag = false;
	private SurfaceView vidSurface;
	private SurfaceHolder vidHolder;

	/**
	 * 1 while the play button shows its pause icon, 0 while it shows play; each press of the play
	 * button flips it.
	 */
	int flagplay = 0;
	float j = 1;
	DatabaseManager db;
	private SeekBar seekBar1;
	private ImageButton mrepite;
	SoundPool sp = null;
	int sID = 0;
	/**
	 * 1 while an A-B range is applied, 0 otherwise; onProgressChanged loops the range only when it
	 * is 1.
	 */
	int reapet = 0;
	private EditText starttime;
	private EditText endtime;
	TextView endtex;
	private TextView startTimeForRepit;
	private TextView endTimeForRepit;
	private ImageButton durationplay;
	Uri UriPath;
	/**
	 * Bounds of the A-B range in milliseconds, parsed from the start and end fields.
	 */
	int starttimeduration = 0;
	int endtimeduration = 0;
	/**
	 * Keeps the ProgressBarUpdater loop running; onDestroy sets it false, so the thread stops
	 * after its current sleep.
	 */
	public boolean playFlag;
	/**
	 * Index into videoDetails of the clip now loaded; next, previous and auto-advance wrap it
	 * within the list.
	 */
	int currentId;
	/**
	 * Length of the current clip in whole seconds, cut down from milliseconds; it is multiplied by
	 * 1000 wherever it is compared with positions.
	 */
	int duration;
	TextView starttex;
	boolean flagRepiteSameSong;
	Duration durationObject;
	RelativeLayout rl;
	private Animation animDown, animUp;
	private View toplout, bottum;
	/**
	 * 0 while the top and bottom control bars are hidden, 1 while they show; each tap on the video
	 * frame flips it.
	 */
	int visableFlag = 0;
	String tag = "Videoplayer";
	int waitReconizeCall = 1;
	private Handler mHandler = new Handler();
	ProgressBarUpdater pbarUpdater;
	CheckBox playasmpth;

	ArrayList<VideoInfo> videoDetails = new ArrayList<VideoInfo>();
	private ProgressBar progressBar;
	private FrameLayout video_frame;

	private ImageButton mPlay;
	/**
	 * Path last loaded by playVideo; when it matches, playVideo resumes without reloading, and
	 * stopef clears it so the next play reloads.
	 */
	private String current;

	private ImageButton mPause;
	private ImageButton backword;
	private ImageButton foreword;
	private ImageButton mNext;

	private ImageButton mtackimage;

	private ImageButton mPrevious;
	int vDuration;
	ImageButton maximize;
	/**
	 * True when the next press of the A-B button applies the range, false when it clears it.
	 */
	boolean repetbuttenpress = true;
	Sharedpreferncezxing shar;
	/**
	 * Starts true in onCreate and is cleared by most playback actions; onCreate reads it to decide
	 * whether to restore the saved repeat setting.
	 */
	private boolean notplay;
	boolean minnimizwcheck =false;
	private MyBroadCastReciever reciever = new MyBroadCastReciever();

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window flags are set before the content view is inflated.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.vediotest);
		notplay = true;
		flagRepiteSameSong = false;//set repit song
		db = new DatabaseManager(getApplicationContext());
		shar = new Sharedpreferncezxing(getApplicationContext());
		// The screen on/off receiver only logs each event; it is unregistered in onDestroy.
		IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		screen.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(reciever, screen);
		progressBar = findViewById(R.id.progressbarinc);

		video_frame = findViewById(R.id.video_frame);
		toplout = findViewById(R.id.topp);
		bottum = findViewById(R.id.bottemm);
		mtackimage = findViewById(R.id.mtackimage);
		mrepite = findViewById(R.id.mrepite);
		mNext = findViewById(R.id.mNext);
		mPrevious = findViewById(R.id.mPrevious);
		startTimeForRepit = findViewById(R.id.startTimeForRepit);
		endTimeForRepit = findViewById(R.id.endTimeForRepit);
		playasmpth = findViewById(R.id.playasmpth);

		maximize = findViewById(R.id.maximize);
		maximize.setVisibility(View.GONE);//hide maximize button
		maximize.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(minnimizwcheck){
					minnimizwcheck =true;
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);}
			else{minnimizwcheck =false;
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);			
			}
			}
		});

		playasmpth.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPlayAsMp3Dialog();
			}
		});
		// A single space in the start and end fields means "not set"; the A-B button tests for
		// exactly this value, and playVideo and the clear branch restore it.
		starttime = findViewById(R.id.starttime);
		starttime.setVisibility(View.INVISIBLE);
		starttime.setText(" ");
		endtime = findViewById(R.id.endtime);
		endtime.setVisibility(View.INVISIBLE);
		endtime.setText(" ");
		durationplay = findViewById(R.id.durationplay);
		// The list must be loaded before the source is chosen, because the "yes" branch indexes
		// it.
		videoDetails = db.getAllvideo();
		String path = getIntent().getStringExtra("uri");
		// The launching intent must carry extras; if the "id" key is missing, getInt gives 0.
		currentId = getIntent().getExtras().getInt("id");
		Log.d("sgowdddddddddd", "" + currentId);
		starttex = findViewById(R.id.starttex);
		endtex = findViewById(R.id.endtex);
		video = findViewById(R.id.video_player_view);
		media_Controller = new MediaController(this);
		// The view is sized to at least the display's pixel width and height.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;
		video.setMinimumWidth(width);
		video.setMinimumHeight(height);
		// The stored type decides the source. "home" plays the uri extra; "yes" rebuilds a
		// MediaStore content URI from the saved list index. Any other value (a re-creation) opens
		// the uri extra, paused.
		if (shar.gettype().equals("home")) {//Home page view's
			UriPath = Uri.parse(path);
			playVideo();
			shar.savepaly("no");
		} else if (shar.gettype().equals("yes")) {
			// getplayerurl() holds an index into videoDetails stored as text. It must parse as an
			// int and lie within the list. Next and previous go on from it.
			currentId = Integer.parseInt(shar.getplayerurl());
			UriPath = Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI
					+ "/"
					+ videoDetails.get(currentId)
							.getPath());
			playVideo();
		} else {
			UriPath = Uri.parse(path);
			pausef();
		}
		Log.d("sgowdddddddddd", UriPath.toString());
		// For the paused branch this is the only place the path is loaded, because pausef does not
		// set it.
		video.setVideoPath(UriPath.toString());
		// The saved repeat setting is applied only when the branch above did not pause. repeatf
		// then flips the flag from its earlier false to on.
		if (notplay) {
			if (BaseUtility.isNotEmpty(shar.getrepit())) {
				if (shar.getrepit().equals("on")) {
					repeatf();
				}
			}
		}
		// This player is only a probe for the duration, released once it is read. It is not used
		// for playback.
		final MediaPlayer mediaPlayer = MediaPlayer.create(
				this, UriPath);
		durationObject = new Duration();
		if (BaseUtility.isNotEmpty(mediaPlayer)) {
			// Example: a 125400 ms clip gives duration 125, while endtex shows the full
			// millisecond value as formatted by Duration.
			duration = mediaPlayer.getDuration() / 1000;
			endtex.setText(durationObject
					.getduration(mediaPlayer.getDuration()));
			mediaPlayer.release();
		}
		seekBar1 = findViewById(R.id.seekBar1);
		mPlay = findViewById(R.id.mPlay);
		mPause = findViewById(R.id.mPause);
		backword = findViewById(R.id.backword);
		foreword = findViewById(R.id.foreword);
		mPlay.setImageResource(R.drawable.btn_pause);
		flagplay = 1;

		// Brings the repeat icon and flag in line with the stored value. If the stored value is
		// empty, the flag stays false and the icon stays as laid out.
		if (BaseUtility.isNotEmpty(shar.getrepit())) {
			if (shar.getrepit().equals("on")) {

				mrepite.setImageResource(R.drawable.btn_repeat_focused);
				flagRepiteSameSong = true;
				shar.saverepit("on");
			} else {
				mrepite.setImageResource(R.drawable.btn_repeat);
				flagRepiteSameSong = false;
				shar.saverepit("off");
			}
		}
		// Each press flips between playVideo and pausef and swaps the icon to match flagplay.
		mPlay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (flagplay == 0) {
					mPlay.setImageResource(R.drawable.btn_pause);
					flagplay = 1;
					playVideo();
				} else {
					mPlay.setImageResource(R.drawable.btn_play);
					pausef();
					flagplay = 0;
				}
			}
		});
		mrepite.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				repeatf();
			}
		});
		mtackimage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				stopef();
			}
		});
		mNext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nextf();
			}
		});
		mPrevious.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				previousf();
			}
		});

		startTimeForRepit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Records the current position, formatted by Duration, as the range start. The
				// parser below expects this text in colon-separated h:m:s form.
				starttime.setText(durationObject
						.getduration(video.getCurrentPosition()));
				starttime.setVisibility(View.VISIBLE);
				startTimeForRepit.setVisibility(View.GONE);
			}
		});
		endTimeForRepit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				endtime.setText(durationObject
						.getduration(video.getCurrentPosition()));
				endtime.setVisibility(View.VISIBLE);
				endTimeForRepit.setVisibility(View.GONE);
			}
		});

		pbarUpdater = new ProgressBarUpdater();
		foreword.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				forwordf();
			}

		});
		backword.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				backwordf();
			}
		});
		durationplay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A field still holding its single space was never captured, so the range cannot
				// be applied.
				if (starttime.getText().toString().equals(" ")
						|| endtime.getText().toString().equals(" ")) {
					Toast.makeText(Videoplayer.this,
							"Start time or End time no selected",
							Toast.LENGTH_SHORT).show();
				} else if (!starttime.getText().toString().equals(" ")
						&& !endtime.getText().toString().equals(" ")) {

					// The same button applies the range on one press and clears it on the next.
					if (repetbuttenpress) {
						durationplay
								.setImageResource(R.drawable.repitcurrenttimeandendtimeglow);
						// The flag flips before parsing, so after a failed parse the next press
						// still runs the clear branch.
						repetbuttenpress = false;
						String fullstartString = starttime.getText().toString();
						String fullendString = endtime.getText().toString();
						String[] split = fullstartString.split(":");
						String[] split2 = fullendString.split(":");

						// Turns an "h:m:s" text into milliseconds. Example: "0:01:30" gives
						// (0*3600 + 60 + 30) * 1000 = 90000. A field that does not split into
						// three numeric parts is a wrong duration.
						try {
							starttimeduration = (Integer.valueOf(split[0]) * 60
									* 60 + Integer.valueOf(split[1]) * 60 + Integer
									.valueOf(split[2])) * 1000;
							endtimeduration = (Integer.valueOf(split2[0]) * 60 * 60
									+ Integer.valueOf(split2[1]) * 60 + Integer
									.valueOf(split2[2])) * 1000;
						} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
							Toast.makeText(Videoplayer.this, "Set wrong duration",
									Toast.LENGTH_SHORT).show();
							return;
						}
						Log.d(String.valueOf(starttimeduration),
								String.valueOf(endtimeduration));
						// duration stays in seconds; compare in milliseconds
						int durationMillis = duration * 1000;
						// Example: a 125 s clip gives 125000. A range of 0:01:30 to 0:02:05 (90000
						// to 125000) is accepted, while an end of 0:02:06 (126000) is rejected.
						if (starttimeduration < durationMillis
								&& endtimeduration <= durationMillis) {
							reapet = 1;
							// Jumping to the start begins the loop; onProgressChanged sends
							// playback back here each time the end is reached.
							video.seekTo(starttimeduration);
							startTimeForRepit.setVisibility(View.GONE);
							endTimeForRepit.setVisibility(View.GONE);
						} else {
							Toast.makeText(Videoplayer.this,
									"Set wrong duration", Toast.LENGTH_SHORT)
									.show();
						}

					} else {
						durationplay
								.setImageResource(R.drawable.repitcurrenttimeandendtime);
						repetbuttenpress = true;
						// The bounds are reset to span the whole clip; with reapet at 0 they are
						// not used for looping.
						starttimeduration = 1;
						endtimeduration = duration * 1000;
						reapet = 0;
						starttime.setText(" ");
						endtime.setText(" ");
						starttime.setVisibility(View.GONE);
						endtime.setVisibility(View.GONE);
						startTimeForRepit.setVisibility(View.VISIBLE);
						endTimeForRepit.setVisibility(View.VISIBLE);
					}

				} else {
					Toast.makeText(Videoplayer.this, "Set duration",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		// The same listener is set again by nextf and previousf.
		seekBar1.setOnSeekBarChangeListener(change);

		animUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		animDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

		// Tapping the frame shows both bars with their slide animations, or hides them at once
		// with no animation.
		video_frame.setOnClickListener(new OnClickListener() {//on rootview a click

					@Override
					public void onClick(View v) {
						if (visableFlag == 0) {
							toplout.setVisibility(View.VISIBLE);
							bottum.setVisibility(View.VISIBLE);
							toplout.startAnimation(animDown);
							bottum.startAnimation(animUp);
							visableFlag = 1;
						} else {
							toplout.setVisibility(View.GONE);
							bottum.setVisibility(View.GONE);
							visableFlag = 0;

						}
					}
				});
	}

	/**
	 * methode for AlertDialog play video play as mp3
	 */
	private void showPlayAsMp3Dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Videoplayer.this);

		builder.setTitle("Play As Mp3");

		builder.setMessage(
				"Are you want to play this videos like mp3 when your screen is off ?")
				.setPositiveButton("Yes",// yes
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								playasmpth.setChecked(true);
								// The choice is stored as "yes" or "no", and the check box is set
								// to match.
								shar.savepaly("yes");
							}
						}).setNegativeButton("No",// no
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								playasmpth.setChecked(false);
								shar.savepaly("no");

							}
						});

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Clears any A-B range and its fields, then starts the view. It resumes in place when UriPath
	 * matches the last loaded path, and loads the path first otherwise.
	 */
	public void playVideo() {
		starttime.setText(" ");
		endtime.setText(" ");
		starttime.setVisibility(View.INVISIBLE);
		endtime.setVisibility(View.INVISIBLE);
		startTimeForRepit.setVisibility(View.VISIBLE);
		endTimeForRepit.setVisibility(View.VISIBLE);
		reapet = 0;

		try {
			Log.d("printttt", String.valueOf(notplay));

			final String path = UriPath.toString();

			if (path == null || path.length() == 0) {
				Toast.makeText(Videoplayer.this, "File URL/path is empty",
						Toast.LENGTH_LONG).show();
			} else {

				// If the path has not changed, just start the media player
				if (path.equals(current) && video != null) {
					video.start();
					video.requestFocus();
				} else if (video != null) {
					current = path;
					video.setVideoPath(UriPath.toString());
					video.start();
					video.requestFocus();
				}

			}
		} catch (Exception e) {
			// If anything in the block throws, playback is stopped rather than left half-started.
			if (video != null) {
				video.stopPlayback();
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing playFlag ends the ProgressBarUpdater loop; the receiver is released to match
		// the registerReceiver call in onCreate.
		playFlag = false;
		unregisterReceiver(reciever);
	}

	/**
	 * Loads and starts the list entry at currentId; the caller moves currentId first. Unlike nextf
	 * and previousf, it does not save the index.
	 */
	public void playallonebyone() {

		String path = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/"
				+ videoDetails.get(currentId).getPath();
		video.stopPlayback();
		notplay = false;
		video.setVideoPath(path);
		video.start();
		// A temporary player is used only to read the new clip's duration and is released right
		// after. duration is kept in seconds. A clip that cannot be opened keeps the last one.
		MediaPlayer player = MediaPlayer.create(Videoplayer.this,
				Uri.parse(path));
		if (BaseUtility.isNotEmpty(player)) {
			duration = player.getDuration() / 1000;
			seekBar1.setMax(duration * 1000);
			endtex.setText(durationObject.getdurationend(duration));
			Log.i("current id", String.valueOf(currentId));
			player.reset();
			player.release();
		}
	}

	public void nextf() {

		Log.i("befor current id", String.valueOf(currentId));

		// Wraps past the last entry. Example with 4 entries: 3 goes to 0 and 1 goes to 2. The list
		// must not be empty, because get is called on the new index.
		if (currentId != videoDetails.size() - 1) {
			currentId++;
		} else {
			currentId = 0;
		}
		String path = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/"
				+ videoDetails.get(currentId).getPath();
		// The probe runs before playback starts, so the seek bar maximum and end label match the
		// new clip.
		MediaPlayer player = MediaPlayer.create(Videoplayer.this,
				Uri.parse(path));
		if (BaseUtility.isNotEmpty(player)) {
			duration = player.getDuration() / 1000;
			seekBar1.setMax(duration * 1000);
			endtex.setText(durationObject.getdurationend(duration));
			Log.i("after current id", String.valueOf(currentId));
			player.reset();
			player.release();
		}
		// Saved as text so that onCreate's "yes" branch can parse it back into an index.
		shar.saveplayerurl(String.valueOf(currentId));
		seekBar1.setOnSeekBarChangeListener(change);
		video.stopPlayback();
		notplay = false;
		video.setVideoPath(path);
		video.start();
	}

	public void previousf() {
		Log.i("befor current id", String.valueOf(currentId));

		// Wraps below the first entry. Example with 4 entries: 0 goes to 3 and 2 goes to 1.
		if (currentId != 0) {
			currentId--;
		} else {
			currentId = videoDetails.size() - 1;
		}
		String path = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/"
				+ videoDetails.get(currentId).getPath();
		MediaPlayer player = MediaPlayer.create(Videoplayer.this,
				Uri.parse(path));
		if (BaseUtility.isNotEmpty(player)) {
			duration = player.getDuration() / 1000;
			seekBar1.setMax(duration * 1000);
			endtex.setText(durationObject.getdurationend(duration));
			Log.i("after current id", String.valueOf(currentId));
			player.reset();
			player.release();
		}
		shar.saveplayerurl(String.valueOf(currentId));
		seekBar1.setOnSeekBarChangeListener(change);
		video.stopPlayback();
		notplay = false;
		video.setVideoPath(path);
		video.start();

	}

	/**
	 * Moves 5 seconds ahead of the view's current position; backwordf below moves 5 seconds back.
	 */
	public void forwordf() {
		if (video != null) {
			int pos = video.getCurrentPosition();
			pos += 5000; // milliseconds
			video.seekTo(pos);
		}
	}

	public void backwordf() {
		if (video != null) {
			int pos = video.getCurrentPosition();
			pos -= 5000; // milliseconds
			video.seekTo(pos);
		}
	}

	public void pausef() {
		if (video != null) {
			video.pause();
			notplay = false;
		}
	}

	public void stopef() {
		if (video != null) {
			// Clearing current makes the next playVideo reload the path instead of resuming a
			// stopped view.
			current = null;
			video.stopPlayback();
			notplay = false;
		}
	}

	/**
	 * Flips same-clip repeat and saves it as "on" or "off", which onCreate reads back on the next
	 * start.
	 */
	public void repeatf() {
		if (video != null) {
			notplay = false;
			if (flagRepiteSameSong) {
				mrepite.setImageResource(R.drawable.btn_repeat);
				flagRepiteSameSong = false;
				shar.saverepit("off");
			} else {
				mrepite.setImageResource(R.drawable.btn_repeat_focused);
				flagRepiteSameSong = true;
				shar.saverepit("on");
			}

		}
	}

	/**
	 * Turns repeat on or off without saving it, unlike repeatf; repeatofff below does the
	 * opposite.
	 */
	public void repeatonf() {

		if (video != null) {
			notplay = false;
			flagRepiteSameSong = true;
			mrepite.setImageResource(R.drawable.btn_repeat_focused);

		}
	}

	public void repeatofff() {
		if (video != null) {
			notplay = false;
			mrepite.setImageResource(R.drawable.btn_repeat);
			flagRepiteSameSong = false;

		}
	}

	@Override
	public void onBackPressed() {
		// Going back opens VideoHome and finishes this activity instead of returning to the
		// previous screen.
		playallonebyoneflag = false;
		Intent i = new Intent(Videoplayer.this, VideoHome.class);
		startActivity(i);
		finish();

	}

	/**
	 * Starts itself from its own constructor after setting playFlag true. Each second it writes
	 * the view's position in milliseconds into seekBar1, and each change fires
	 * change.onProgressChanged.
	 */
	private class ProgressBarUpdater extends Thread {
		public ProgressBarUpdater() {
			playFlag = true;
			start();
			seekBar1.setMax(duration * 1000);
		}

		@Override
		public void run() {

			while (playFlag) {

				seekBar1.setProgress(video.getCurrentPosition());
				try {
					sleep(1000);
				} catch (Exception e) {
				}
			}
		}

	}

	/**
	 * Listens for the screen-off and screen-on broadcasts registered in onCreate and only logs
	 * each one.
	 */
	public class MyBroadCastReciever extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				Log.d("ACTION_SCREEN_OFF", "ok");

			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				Log.d("ACTION_SCREEN_ON", "ok");

			}
		}

	}



	/**
	 * The end-of-clip logic sits in onProgressChanged, so it runs on each progress update, whether
	 * from the updater thread or from a drag.
	 */
	private OnSeekBarChangeListener change = new OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// The view seeks only while playing; a drag while paused moves the bar but not the
			// video.
			int progmainTrackTime = seekBar.getProgress();
			if (video != null) {
				if (video.isPlaying()) {
					video.seekTo(progmainTrackTime);
				}
			}

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			int timeElapsed = video.getCurrentPosition();
			starttex.setText(durationObject.getduration(timeElapsed));
			// An applied A-B range plays again from its start once it reaches its end.
			if (reapet == 1 && timeElapsed >= endtimeduration) {
				video.seekTo(starttimeduration);
			}
			// Anything within 400 ms of the end counts as finished. Example: duration 125 gives
			// 124600, so a progress of 124700 triggers the end step.
			int videototaldauration = duration * 1000 - 400;
			Log.i("mvp", "duration " + progress);
			Log.i("mvp", "total " + videototaldauration);
			Log.i("mvp", String.valueOf(flagRepiteSameSong));
				// near the end: repeat the same video or move to the next one
				if (progress >= videototaldauration) {
					if (flagRepiteSameSong) {
						// With repeat on, the restart goes through playVideo, which clears any A-B
						// range and starts the view from UriPath.
						playVideo();
					} else {
						// At the last entry the index wraps to 0 without starting anything, so
						// list playback stops there.
						if (currentId != videoDetails.size() - 1) {
							currentId++;
							playallonebyone();
						} else {
							currentId = 0;
							playallonebyoneflag = false;
						}
					}
				}
		}
		
	};

}
