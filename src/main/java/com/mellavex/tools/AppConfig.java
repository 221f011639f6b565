/*
 * Holds the app's global settings as static fields: storage paths, service base addresses,
 * separators, font files, image sizes and runtime flags shared across screens. Per-user values sit
 * in private fields and are filled lazily from Preferences the first time a getter finds them at
 * their empty or "0" default; after that the cached value is returned even if the preference
 * changes. The shared Database and Typefaces are held here too and are reopened or reloaded on
 * demand. getDatabase derives the database name from the private userName field, which only
 * getUserName fills, so getUserName must have been called for the name to be user-specific.
 */
package com.mellavex.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppConfig {
	/**
	 * Every path built from Environment in this class is computed once, when the class is first
	 * loaded, so it keeps the external storage root seen at that moment.
	 */
	public static final String onlineClassDir = Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.kanoonapp/OnlineClass";
	public static String gcmRegisterIdKey="GCM_REGISTERID";
	public static String gcmRegisterIdShareKey="GCM_REGISTERID_SHARE";
	public static String gcmSenderId="YOUR_GCM_SENDER_ID";
	public static boolean isTestMode=false;
	public static boolean isSyncing=false;
	public static String pendingMessage="";
	public static String parseInitTag="ParseInit";
	public static boolean logEnabled=true;
	public static boolean isDemoMode=false;
	public static boolean isNetworkCheckEnabled=true;
	public static boolean isUpdateRequired=false;
	public static boolean isCrashReportingEnabled=false;
	public static String onlineClassTag="OnlineClass";
	public static String pendingState="";
	
	public static String appDataDir=Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.OnlineApp";
	public static String appFileDir=Environment.getExternalStorageDirectory().toString()+"/KanoonAppFile";
	public static String databaseName="OnlineDB";
	public static String bookDbFile="KanoonBook.db";
	public static String mobileDbName="MKanoonDB";
	public static String userPicsDir=Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.kanoonapp/UserPics";
	
	public static String logTag="KNN";
	public static String fieldSeparator="|";
	public static String tildeSeparator="~";
	/**
	 * splitString takes a single char separator, so these char forms can be passed to it directly.
	 */
	public static char pipeChar='|';
	public static char tildeChar='~';
	public static char arabicCommaChar='\u060c';
	public static char caretChar='^';
	public static String regularFontFile="BYekan.ttf";
	public static String titleFontFile="BTitrBd.ttf";
	public static String koodakFontFile="BKoodak.ttf";
	
	public static int thumbnailWidth=70;
	public static int thumbnailHeight=70;
	public static int maxImageWidth=600;
	public static int maxImageHeight=500;
	public static String cameraShotPath=Environment.getExternalStorageDirectory().toString() +"/CameraShot.jpg";
	public static String galleryShotPath=Environment.getExternalStorageDirectory().toString() +"/GalleryShot.jpg";
	
	//Services...
	public static String baseUrl="http://mobileapp2.edu.example";
	
	/**
	 * WebServiceClient appends "//OnlineService.asmx" to this value for every SOAP call it makes.
	 */
	public static String serviceBaseUrl="http://mobileapp2.edu.example";
	public static String baseUrlWithSlash="http://mobileapp2.edu.example/";
	public static String websiteUrl="http://www.edu.example/";
	
	public static String testPlanUrl="http://mfilemanager.edu.example/EduMobileApp/TestPlan/";
	public static String locationPicUrl="http://mobileapp2.edu.example/LocationPic/";
	public static String irantalentLogoUrl="http://www.irantalent.com/images1/logos/E931-936_logo.jpg";
	public static String notificationPicUrl="http://mobileapp.edu.example/NtfPic/";
	public static String onlineClassPicUrl="http://mobileapp2.edu.example/onlineClassPic";
	
	public static String appPrefix="KanoonSTApp00";
	
	//Cached preference values
	private static String userName="";
	private static String password="";
	private static String name="";
	private static String cachedToken="";
	private static String groupCode="";
	/**
	 * stateId and cityId use "0" rather than "" as their not-loaded marker, matching the defaults
	 * their getters pass to Preferences.
	 */
	private static String stateId="0";
	private static String cityId="0";
	private static String lastStateId="";
	//Application data...
	public static boolean isLoading=false;
	private static boolean forceUpdateStudentState=true;
	
	public static ToolsMarker currentDb = null;
	/**
	 * Set only by createDatabase; getDatabase returns it while the database name still ends with
	 * the cached user name.
	 */
	private static Database cachedDatabase=null;
	private static Typeface fontTypeface=null;
	private static Typeface koodakTypeface=null;
	public static final String receivedVoiceDir=Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.kanoonapp/RecivedVoice";
	public static final String imgUrlDir=Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.kanoonapp/ImgUrl";
	public static final String tourismPicDir=Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.kanoonapp/TourismPic";
	public static final String tizerVideoDir=Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.kanoonapp/KanoonTizer/Video/";
	public static final String newsPicDir=Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.kanoonapp/NewsPic/";
	public static final String tizerPicDir=Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.kanoonapp/KanoonTizer/Pic";
	public static final String mapPicDir=Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.kanoonapp/MapPic/";
	public static String apkDir=Environment.getExternalStorageDirectory().toString()+"/Apk";
	public static String appFolderName="Kanoon";
	public static String defaultId="0";
	/**
	 * Built from baseUrl when the class loads; assigning baseUrl later does not change this value.
	 */
	public static String msgPicDir=baseUrl+"/EduMsgPic/";
	public static String prImagesFolder="/PR_Images";
	/**
	 * Increased only by incrementClickCount, and only once a user name has been cached.
	 */
	private static int clickCount=0;
	private static int visitCount=0;
	/**
	 * Read by WebServiceClient.retryPendingClicks; sendTopUserClicks clears it when the click
	 * table is missing or empty.
	 */
	public static boolean hasPendingClicks=false;
	
	public static final String receivedVideoDir=Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.kanoonapp/RecivedVideo";
	public static final String recordedFileDir=Environment.getExternalStorageDirectory().toString()+"/data/data/com.mellavex.kanoonapp/RecordedFile";
	public static boolean isRecordingVoice=false;
	public static boolean isPlayingVoice=false;
	public static boolean isUploadingFile=false;

	/**
	 * Always updates the in-memory flag but writes to preferences only when toSaveData is true; an
	 * unsaved value is lost at the next getForceUpdateStudentState, which reloads from
	 * preferences. A null Boolean for either argument throws NullPointerException on unboxing.
	 */
	public static void setForceUpdateStudentState(Context context,Boolean forceUpdate , Boolean toSaveData) {
		forceUpdateStudentState=forceUpdate;
		if(toSaveData){Preferences.put(context, "ForceUpdateStudentState", forceUpdate.booleanValue());}
	}
	/**
	 * Once a non-empty value is set, getLastStateId returns it without reading preferences, even
	 * when toSaveData was false.
	 */
	public static void setLastStateId(Context context,String lastState_Id , Boolean toSaveData) {
		lastStateId=lastState_Id;
		if(toSaveData){Preferences.put(context, "LastSTState_ID", lastStateId);}
	}

	/** Reloads the force-update flag from the preferences and returns it. */
	public static Boolean getForceUpdateStudentState(Context context) {
		forceUpdateStudentState= Preferences.get(context, "ForceUpdateStudentState", false);
		return forceUpdateStudentState;
	}
	//===========================Managing Static Values===========================//
	public static String getUserName(Context context) {
		// A stored empty string looks the same as not-loaded, so an empty user name is read again
		// from preferences on every call; the getters below follow the same pattern.
		if(userName.equals("")){
			userName= Preferences.get(context, "UserName", "");
		}
		return userName;
	}
	public static String getPassword(Context context) {
		if(password.equals("")){
			password= Preferences.get(context, "Password", "");
		}
		return password;
	}
	public static String getName(Context context) {
		if(name.equals("")){
			name= Preferences.get(context, "Name", "");
		}
		return name;
	}
	public static String getGroupCode(Context context) {
		if(groupCode.equals("")){
			groupCode= Preferences.get(context, "GroupCode", "");
		}
		return groupCode;
	}
	public static String getStateId(Context context) {
		// "0" is the not-loaded marker here, so a real state id of "0" is re-read on every call.
		if(stateId.equals("0")){
			stateId= Preferences.get(context, "StateID", "0");
		}	
		return stateId;
	}
	public static String getCityId(Context context) {
		if(cityId.equals("0")){
			cityId= Preferences.get(context, "CityID", "0");
		}
		return cityId;
	}
	public static String getLastStateId(Context context){
		if(lastStateId.equals("")){
			lastStateId= Preferences.get(context, "LastSTState_ID", "");
		}
		return lastStateId;
	}
	// Reopens the database when none is cached or the user name has changed
	public static Database getDatabase(){
		// With an empty cached userName, endsWith("") is true, so only a missing database triggers
		// a reopen. With userName "u7" and databaseName "OnlineDB", the check fails and
		// createDatabase is called.
		if(cachedDatabase==null || !databaseName.endsWith(userName)){
			return createDatabase(); 
		}
		else {
			return cachedDatabase;
		}
	}
	public static Typeface getSelectedFont(Context context){
		// Reloads from assets on every call, so a changed FONT preference takes effect here,
		// unlike getFontTypeface.
		loadSelectedFont(context);
		return fontTypeface;
	}
	public static Typeface getFontTypeface(Context context){
		// Returns the cached typeface without checking whether the FONT preference has changed
		// since it was loaded.
		if(fontTypeface!=null){
			return fontTypeface;
		}
		else{
			return getSelectedFont(context);
		}
	}
	public static Typeface getKoodakTypeface(Context context){
		if(koodakTypeface!=null){
			return koodakTypeface;
		}
		else{
			return loadKoodakTypeface(context);
		}
	}
	public static Typeface loadKoodakTypeface(Context context){
		koodakTypeface=Typeface.createFromAsset(context.getAssets(), "font/"+koodakFontFile);
		return koodakTypeface;
	}
	public static void loadSelectedFont(Context context) {
		// The FONT preference holds an asset file name under font/; empty means the regular font
		// file is used.
		String selectedFont=Preferences.get(context, "FONT", "");
		if(selectedFont.equals("")){
			fontTypeface=Typeface.createFromAsset(context.getAssets(), "font/"+regularFontFile);
		}
		else{
			fontTypeface=Typeface.createFromAsset(context.getAssets(), "font/"+selectedFont);
		}
		
	}
	public static Database createDatabase(){
		// Example: userName "u7" and databaseName "OnlineDB" give "KanoonDBu7"; a name that
		// already ends with the user name is kept unchanged.
		if(!databaseName.endsWith(userName)){
			databaseName="KanoonDB"+userName;
		}
		// A new Database is created and opened on every call; the new instance replaces the cached
		// one.
		cachedDatabase=new Database();
		cachedDatabase.open();
		return cachedDatabase;
	}
	public static void logDebug(String tag,String message){
		if(logEnabled){
			// A null tag falls back to logTag; setting logEnabled to false silences logDebug and
			// logError alike.
			Log.d((tag==null)?logTag:tag,message);
		}
	}
	public static void logError(String tag,String message){
		if(logEnabled){
			Log.e((tag==null)?logTag:tag,message);
		}
	}
	// Splits on the separator, ignoring a leading separator and a trailing empty part
	public static String[] splitString(String input,char separatorChar) {
		// Input must be non-empty, or charAt(0) throws. Only one leading separator is dropped:
		// "||a" gives ["", "a"]. Example: "|a||b|" becomes "a||b|", then yields ["a", "", "b"],
		// with no empty part after the final separator.
		if(input.charAt(0)==separatorChar){
			input=input.substring(1);
		}
		List<String> subString=new ArrayList<String>();
		char[] rawData=input.toCharArray();
		String currentWord="";
		for(int i=0;i<rawData.length;i++){
			if(rawData[i]!=separatorChar){
				currentWord+=rawData[i];
			}
			else{
				subString.add(currentWord);
				currentWord="";
			}
		}
		if(currentWord!=""){
			subString.add(currentWord);
		}
		// Copies the collected parts into an array of the same size and order.
		String[] results=new String[subString.size()];
		for(int i=0;i<subString.size();i++){
			results[i]=subString.get(i).toString();
		}
		return results;
	}


	public static String getAppVersion(Context context) {
		// This default is returned when the package lookup throws NameNotFoundException.
		String version = "5.0.0";  
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// keeps the default version
		}
		return version;
	}
	public static void incrementClickCount() {
		// Tests the cached field, not preferences, so clicks before any getUserName call are not
		// counted.
		if(!userName.equals("")){
			clickCount++;
		}
	}
	public static String stripHtml(String string) {
		// fromHtml turns the markup into styled text; toString drops the styling and keeps only
		// the plain characters.
		return Html.fromHtml(string).toString();
	}
	
	public static void scanMediaFile(String filePath,Context context){
		File file=new File(filePath);
		// Broadcasting the file's URI asks the media scanner to index it, so other apps can see a
		// newly written file.
		Intent mediaScanIntent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri=Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		context.sendBroadcast(mediaScanIntent);
	}
	
	
}
