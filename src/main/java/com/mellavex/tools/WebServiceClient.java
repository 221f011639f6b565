/*
 * Sends requests to a SOAP web service and reports the outcomes through callbacks, dialogs and
 * tasks posted to the UI thread. Each public method starts a new thread with a small task object
 * and usually shows a progress dialog right after. The do... methods make the blocking calls: they
 * probe the connection with a live HTTP request, then try the SOAP call up to maxRetries times,
 * stopping at the first attempt that finishes without an exception. Every instance shares the
 * static appContext, which must be an Activity for the runOnUiThread casts.
 */
package com.mellavex.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import com.mellavex.download.DownloadCallback;
import com.mellavex.download.VideoCommentLoader;
import com.mellavex.models.NameValue;
import com.mellavex.onlineclass.Act_Main;
import com.mellavex.onlineclass.Dlg_VideoComments;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WebServiceClient {
	/**
	 * Static, so each new instance replaces the context for all instances, including the user name
	 * that isInternetAvailable sends.
	 */
	static Context appContext;
	/**
	 * Attempts are numbered 1 to maxRetries; with 3, the loops stop once retry reaches 4.
	 */
	int maxRetries=3;
	public WebServiceClient(Context context) {
		appContext = context;
	}
	  public static boolean isInternetAvailable(Context context,String req)
	{
		// id sent to the log page: 10000 plus the sum of the request's characters
		int pId=10000;
		// A null req leaves the id at 10000; "ab" gives 10000 + 97 + 98 = 10195. Every
		// "MultiMedia" check sends the same id.
		if(req!=null){
			char[] rawData=req.toCharArray();				
			for (char cc : rawData) {
				pId+=(int)cc;
			}
		}
		AppConfig.logDebug(null, "Checking Internet Conectivity...");
		ConnectivityManager connectivityMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, which skips the probe and
		// returns false.
		if (networkInfo != null && networkInfo.isConnected()) {
			// There is a network connection to get.
			AppConfig.logDebug(null, "Connection Found,Testing Internet...");
			try {
				// The user name comes from the static appContext, not from the context argument.
				URL url = new URL("http://www.edu.example/Common/PageCommon/MobileLog.aspx?c="+ AppConfig.getUserName(appContext) + "&sid=" + pId);
				HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
				// A connection that fails or times out after 5 seconds throws IOException, which
				// is logged and leads to false.
				urlc.setConnectTimeout(5000);
				urlc.connect();
				// Only HTTP 200 counts as online; any other status falls through to false.
				if (urlc.getResponseCode() == 200) {
					AppConfig.logDebug(null, "Internet Connected");
					return true;
				} 
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		AppConfig.logDebug(null, "No internet Connection!");
		return false; 
	}
	public void sendServiceRequest(String requestName,NameValue[] params,boolean sendUsernamePassword,boolean silent,ResultCallback callback){
		// The request is dropped only when login is required and both name and password are empty;
		// if either one is set, it proceeds.
		if(AppConfig.getUserName(appContext).equals("") && AppConfig.getPassword(appContext).equals("") && sendUsernamePassword){
			if(!silent){
				AlertHelper.dismissDialog(appContext);
				Intent act_Main=new Intent(appContext,Act_Main.class);
				appContext.startActivity(act_Main);
			}
		}
		else{
			// The worker starts before the progress dialog is shown, so a fast response may arrive
			// while the dialog is still opening.
			new Thread(new ServiceRequestTask(this,requestName,params,sendUsernamePassword,silent,callback)).start();
			if(!silent){
				AlertHelper.showProgressDialog(appContext, "", "",true);
			}
		}
	}	
	public void sendServiceRequestWithErrorCallback(String requestName,NameValue[] params,boolean sendUsernamePassword,boolean silent,ResultCallback callback,ResultCallback error){
		// sendUsernamePassword is not passed on, so the login check exists only in
		// sendServiceRequest; error receives failures, and ServiceRequestTask always passes null
		// for it.
		new Thread(new WebServiceTask(this,requestName,params,callback,error,silent)).start();
	}
	final  void retryPendingClicks(){
		// Both exceptions and Errors are swallowed, so a failed upload never reaches the caller;
		// if sendTopUserClicks throws, the flag stays set for the next call.
		if(AppConfig.hasPendingClicks){
			try {
				sendTopUserClicks();			
			} 
			catch (Exception e) {}
			catch(Error er){}
		}
	}
	 public void sendTopUserClicks() {
		Database localDb=AppConfig.getDatabase();
		// The count is read from column 0 of this cursor; a null cursor means nothing can be sent
		// and clears the flag.
		Cursor cursor = localDb.selectCount("tblClickCount", "");
		if(cursor == null){
			AppConfig.hasPendingClicks=false;
		}
		else if (cursor.getInt(0) > 0) {
			// NewsItem and OtherItem are read from the cursor as returned, without moving it to
			// another row.
			Cursor savedClicks = localDb.select("tblClickCount", "");
			
			String newsClick = savedClicks.getString(savedClicks.getColumnIndex("NewsItem"));
			String otherClick = savedClicks.getString(savedClicks.getColumnIndex("OtherItem"));
			savedClicks.close();
			Preferences.get(appContext, "Img_" + AppConfig.getUserName(appContext), "");

			// Sent silently and with login required; ClickCountReset receives the result, and this
			// branch leaves hasPendingClicks set.
			sendServiceRequest("SaveTopUser", 
					new NameValue[] { 
				new NameValue("Name", AppConfig.getName(appContext)),
				new NameValue("StateID", AppConfig.getStateId(appContext)),
				new NameValue("CityID", AppConfig.getCityId(appContext)),
				new NameValue("NewsClick", newsClick),
				new NameValue("OtherClick", otherClick),
				new NameValue("GroupCode", AppConfig.getGroupCode(appContext)) },
				true, true, new ClickCountReset(WebServiceClient.this));
				

		} else {
			AppConfig.hasPendingClicks=false;
		}
		// The count cursor is closed on every path except a thrown exception.
		if(cursor != null){
			cursor.close();
		}
	}
	 public void incrementLikeCount( int documentId) {
		 new Thread(new LikeCountTask(this,documentId)).start();
	 }
	 final void doIncrementLikeCount( int documentId) {		
		try{
			// Without a connection the method returns quietly, with no message to the user.
			if(!isInternetAvailable(appContext,"MultiMedia")){
				 return;
			 }
			 int retry=1;
			 while(retry<=maxRetries){
				 try{
					 AppConfig.logDebug(null, "ReqFromWs Retry No: "+ retry);
					 AppConfig.logDebug(null, "Sending Request To WS :"+"IncLike");
						String nameSpace = "http://tempuri.org/";
						String invokeMethod = "IncreaseLikeCount";
						SoapObject request = new SoapObject(nameSpace, invokeMethod);
						 request.addProperty("documentId", documentId);
						SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
						envelope.dotNet = true;
						envelope.setOutputSoapObject(request);
						String soapAction = "http://tempuri.org/" + invokeMethod;
						HttpTransportSE httpTransport = new HttpTransportSE(AppConfig.serviceBaseUrl + "//OnlineService.asmx");
						httpTransport.call(soapAction, envelope);
						// Its return value is not used; the result is read from bodyIn instead.
						envelope.getResponse();
						SoapObject responseSoap = (SoapObject) envelope.bodyIn;
						String results=responseSoap.getProperty(0).toString();
						// A reply that is not an integer throws, and the catch counts it as a
						// failed attempt and tries again.
						int result=Integer.parseInt(results);
						// -1 means failure and posts the error toast; any other number posts
						// CommentSavedTask. Both go through runOnUiThread, so a context that is
						// not an Activity throws here, is caught and leads to another attempt.
						if(result!=-1){
							((Activity) appContext).runOnUiThread(new CommentSavedTask(this, documentId));
						}
						else{
							((Activity) appContext).runOnUiThread(new CenterErrorToastTask(this));
						}
						 // Leaves the loop after the first complete reply, whatever its value.
						 break;
				 }
				 catch (Exception e) {
					 retry++;
				 }
			 }
		}
			catch (Exception e) {
			
		}
		
	}

	 public void incrementVisitCount(int documentId , String visitorIp){	 	
		 new Thread(new VisitCountTask(this,documentId,visitorIp)).start();
	 }

	 /**
	  * Same connection probe and retry loop as doIncrementLikeCount; the outcome is only logged
	  * and shown to no one.
	  */
	 final void doIncrementVisitCount(int documentId , String visitorIp) {		
		try{
			if(!isInternetAvailable(appContext,"MultiMedia")){
				 return;
			 }
			 int retry=1;
			 while(retry<=maxRetries){
				 try{
					 AppConfig.logDebug(null, "ReqFromWs Retry No: "+ retry);
					 AppConfig.logDebug(null, "Sending Request To WS :"+"IncVisitor");
						String nameSpace = "http://tempuri.org/";
						String invokeMethod = "IncreaseVisitCount";
						SoapObject request = new SoapObject(nameSpace, invokeMethod);
						request.addProperty("documentId", documentId);
						request.addProperty("visitorIP", visitorIp);

						SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
						envelope.dotNet = true;
						envelope.setOutputSoapObject(request);
						String soapAction = "http://tempuri.org/" + invokeMethod;
						HttpTransportSE httpTransport = new HttpTransportSE(AppConfig.serviceBaseUrl + "//OnlineService.asmx");
						httpTransport.call(soapAction, envelope);
						envelope.getResponse();
						SoapObject responseSoap = (SoapObject) envelope.bodyIn;
						String results=responseSoap.getProperty(0).toString();
						int result=Integer.parseInt(results);
						if(result!=-1){
							AppConfig.logDebug(null, "visitor Increase:");
						}
						else{
							AppConfig.logDebug(null, "visitor Increase:feild");
						}
						 break;
				 }
				 catch (Exception e) {
					 // Each exception costs one attempt; after three the loop ends without further
					 // notice.
					 AppConfig.logDebug(null, "visitor Increase:feild");
					 retry++;
					 }
			 }
		}
			catch (Exception e) {
			
		}
		
	}
	 
	 
	 
	 public void fetchComments(int documentId , int pageSize ,int pageIndex){
		 try{
			 new Thread(new FetchCommentsTask(this,documentId,pageSize,pageIndex)).start();
			    // The dialog is shown after the worker has started; any exception while starting
			    // is ignored.
			    AlertHelper.showProgressDialog(appContext, "لطفا منتظر بمانید", "در حال دریافت نظرات", true);}
		catch(Exception e){
		}
	 }
	 
	 final void doFetchComments(int documentId , int pageSize ,int pageIndex) {		
		 try{
			 if(!isInternetAvailable(appContext,"MultiMedia")){
				 // No connection shows an error dialog and returns without dismissing the progress
				 // dialog opened by fetchComments.
				 AlertHelper.showDialog(appContext, "خطا!", "خطا در اتصال به اینترنت", DialogButtons.OK, null, null, null, MessageType.Error);
				 return;
			 }
			 int retry=1;
			 while(retry<=maxRetries){
				 try{
					 AppConfig.logDebug(null, "ReqFromWs Retry No: "+ retry);
					 AppConfig.logDebug(null, "Sending Request To WS :"+"get comment");
					 String nameSpace = "http://tempuri.org/";
					 String invokeMethod = "GetComment";
					 SoapObject request = new SoapObject(nameSpace, invokeMethod);
					 request.addProperty("documentId", documentId);
					 request.addProperty("pageSize", pageSize);
					 request.addProperty("pageIndex", pageIndex);
					 request.addProperty("count", 0);

					 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
					 envelope.dotNet = true;
					 envelope.setOutputSoapObject(request);
					 String soapAction = "http://tempuri.org/" + invokeMethod;
					 HttpTransportSE httpTransport = new HttpTransportSE(AppConfig.serviceBaseUrl + "//OnlineService.asmx");
					 httpTransport.call(soapAction, envelope);
					 envelope.getResponse();
					 SoapObject responseSoap = (SoapObject) envelope.bodyIn;
					 // Property 0 holds the comments, handed to VideoCommentLoader; property 1
					 // holds the total count, stored in Dlg_VideoComments.commentCount.
					 SoapObject response1=(SoapObject) responseSoap.getProperty(0);
					 response1.getPropertyCount();
					 new VideoCommentLoader(response1).loadComments();
					 Dlg_VideoComments.commentCount=Integer.parseInt(responseSoap.getProperty(1).toString());
					 AlertHelper.dismissDialog(appContext);
					 
					 // When the dialog is already open, only its adapter is refreshed on the UI
					 // thread. Otherwise the dialog activity is started with the document id, and
					 // isDialogOpen is set so the next page refreshes it instead of opening
					 // another.
					 if(Dlg_VideoComments.isDialogOpen){
						 ((Activity) appContext).runOnUiThread(new NotifyAdapterTask(this));
					 }
					 else{
						 Intent in =new Intent(appContext, Dlg_VideoComments.class);
						 in.putExtra("VideoID", documentId);
						 appContext.startActivity(in);
						 
						 Dlg_VideoComments.isDialogOpen=true;
					 }
					 break;
				 }
				 catch (Exception e) {
					 AppConfig.logDebug(null, "visitor Increase:feild");
					 // Only the last failed attempt shows the error dialog; earlier failures just
					 // try again.
					 if(retry==maxRetries){
						 AlertHelper.showDialog(appContext, "خطا!", "خطا در برقراری ارتباط با سرور", DialogButtons.OK, null, null, null, MessageType.Error);
					 }
					 retry++;
				 }
			 }
		 }
		 catch (Exception e) {
			 return ;
		 }

	 }
	 /**
	  * Returns the MD5 of s as 32 uppercase hex digits, or "" when the MD5 algorithm is
	  * unavailable.
	  */
	 static final public String md5Hash(String s) {
		 try {
			 // Create MD5 Hash
			 MessageDigest digest = java.security.MessageDigest
					 .getInstance("MD5");
			 // getBytes uses the platform default charset, so non-ASCII input hashes as that
			 // charset encodes it.
			 digest.update(s.getBytes());
			 byte messageDigest[] = digest.digest();

			 // Create Hex String
			 StringBuffer hexString = new StringBuffer();
			 for (int i = 0; i < messageDigest.length; i++) {
				 // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff"
				 // instead of a sign-extended string.
				 String h = Integer.toHexString(0xFF & messageDigest[i]);
				 // Pads one-digit values, so byte 0x0A gives "0a" (later "0A") and every byte
				 // takes two characters.
				 while (h.length() < 2)
					 h = "0" + h;
				 hexString.append(h);
			 }
			 return hexString.toString().toUpperCase();

		 } catch (NoSuchAlgorithmException e) {
			 e.printStackTrace();
		 }
		 return "";
	 }
	 public void saveComment(int documentId , int replyId , String comment ,String name,String email,String nrcId,String userIP){
		 try{
			 new Thread(new SaveCommentTask(this,documentId,replyId,comment,name,email,nrcId,userIP)).start();
			    AlertHelper.showProgressDialog(appContext, "لطفا منتظر بمانید", "در حال ثبت نظر شما", true);}
		catch(Exception e){
		}
	 }
	 
	 protected void doSaveComment(int documentId , int replyId , String comment ,String name,String email,String nrcId,String userIP) {
		 try{
			 if(!isInternetAvailable(appContext,"MultiMedia")){
				 AlertHelper.showDialog(appContext, "خطا!", "خطا در اتصال به اینترنت", DialogButtons.OK, null, null, null, MessageType.Error);
				 return;
			 }
			 int retry=1;
			 while(retry<=maxRetries){
				 try{
					 AppConfig.logDebug(null, "ReqFromWs Retry No: "+ retry);
					 AppConfig.logDebug(null, "Sending Request To WS :"+"Save Comment");
					 String nameSpace = "http://tempuri.org/";
					 String invokeMethod = "InsertComment";
					 SoapObject request = new SoapObject(nameSpace, invokeMethod);
					 request.addProperty("documentId", documentId);
					 
					 // Both branches send the replyId value under replyTo; 0 is sent as 0.
					 if(replyId==0){
						 request.addProperty("replyTo", 0);
					 }
					 else{
						 request.addProperty("replyTo", replyId);
					 }

					 request.addProperty("comment", comment);
					 // The name argument is sent as the userId property.
					 request.addProperty("userId", name);
					 request.addProperty("email", email);
					 request.addProperty("nationalNumber", nrcId);
					 request.addProperty("userIP", userIP);

					 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
					 envelope.dotNet = true;
					 envelope.setOutputSoapObject(request);
					 String soapAction = "http://tempuri.org/" + invokeMethod;
					 HttpTransportSE httpTransport = new HttpTransportSE(AppConfig.serviceBaseUrl + "//OnlineService.asmx");
					 httpTransport.call(soapAction, envelope);
					 envelope.getResponse();
					 SoapObject responseSoap = (SoapObject) envelope.bodyIn;
					 String result=responseSoap.getProperty(0).toString();
					 AlertHelper.dismissDialog(appContext);
					 // Only the exact string "true" counts as saved; any other reply shows the
					 // retry message. The progress dialog is dismissed before either message.
					 if(result.equals("true")){
						 AlertHelper.showMessage(appContext, TextUtils.reshape("نظر شما ثبت شد"),null);
					 }
					 else{
						 AlertHelper.showMessage(appContext, TextUtils.reshape("نظر شما ثبت نشد لطفا دروباره امتحان کنید"),null);
					 }


					 break;
				 }
				 catch (Exception e) {
					 AppConfig.logDebug(null, "Save Comment:feild");
					 if(retry==maxRetries){
						 AlertHelper.showDialog(appContext, "خطا!", "خطا در برقراری ارتباط با سرور", DialogButtons.OK, null, null, null, MessageType.Error);
					 }
					 retry++;
				 }
			 }
		 }
		 catch (Exception e) {
			 return ;
		 }

	 }
	 
	public void getDocuments(String category, int docCodeOne, int docCodeTwo, int topCount, int topDocuments, int currentPageCount, int pageIndex, boolean silent, DownloadCallback callback)
	{
		try{
			// silent only decides whether the progress dialog is shown here.
			new Thread(new SendRequestTask(this,category,docCodeOne,docCodeTwo,topCount,topDocuments,currentPageCount,pageIndex,callback)).start();
			if(!silent){
				AlertHelper.showProgressDialog(appContext, "", "",true);
			}
		}
		catch(Exception e){
		}
	}
	final void doGetDocuments(String category, int docCodeOne, int docCodeTwo, int topCount, int topDocuments, int currentPageCount, int pageIndex, boolean hideProgress, DownloadCallback callback) {
		try{
			// With no connection the callback is never called; the error dialog appears only when
			// hideProgress is false.
			if(!isInternetAvailable(appContext,"MultiMedia")){
				AppConfig.logError(null, "Error Connecting To Internet ");
				if(!hideProgress){
					AlertHelper.showDialog(appContext, "خطا!", "خطا در اتصال به اینترنت", DialogButtons.OK, null, null, null, MessageType.Error);
				}
				return;
			}
			int retry=1;
			while(retry<=maxRetries){
				try{
					AppConfig.logDebug(null, "ReqFromWs Retry No: "+ retry);
					AppConfig.logDebug(null, "Sending Request To WS :");
					AppConfig.logDebug(null, "Request Name: "+"11");
					AppConfig.logDebug(null, "Request Params: "+"22");
					AppConfig.logDebug(null, "SenderID: "+"123");

					String nameSpace = "http://tempuri.org/";
					String invokeMethod = "GetDocument";
					SoapObject request = new SoapObject(nameSpace, invokeMethod);
					
					request.addProperty("documentType", category);
					
					// A code of 0 is sent as a null mainCode; the same rule applies to groupCode
					// below.
					if(docCodeOne==0){
						request.addProperty("mainCode", null);
					}
					else{
						request.addProperty("mainCode", docCodeOne);
					}
					
					if(docCodeTwo==0){
						request.addProperty("groupCode", null);
					}
					else{
						request.addProperty("groupCode", docCodeTwo);
					}
					// The parameter names differ from the service fields: topCount is sent as
					// lessonCode, currentPageCount as pageSize and topDocuments as sortType.
					request.addProperty("lessonCode", topCount);
					request.addProperty("pageSize", currentPageCount);
					request.addProperty("pageIndex", pageIndex);
					request.addProperty("sortType", topDocuments);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					String soapAction = "http://tempuri.org/" + invokeMethod;
					HttpTransportSE httpTransport = new HttpTransportSE(AppConfig.serviceBaseUrl + "//OnlineService.asmx");

					httpTransport.call(soapAction, envelope);
					envelope.getResponse();
					SoapObject responseSoap = (SoapObject) envelope.bodyIn;
					// The whole response body goes to the callback with an empty string as its
					// second argument; the callback runs on this worker thread.
					callback.onResult(responseSoap, "");
					break;
				}
				catch (Exception e) {
					// On the last failed attempt the error is logged, the dialog is shown unless
					// hideProgress is true, and the method returns without calling the callback.
					if(retry==maxRetries){
						AppConfig.logError(null, "Error Requesting WS: "+((e!=null)?e.getMessage():""));
						if(!hideProgress){
							AlertHelper.showDialog(appContext, "خطا!", "خطا در برقراری ارتباط با سرور", DialogButtons.OK, null, null, null, MessageType.Error);
						}
						return;
					}
					retry++;
				}
			}
		}
		catch (Exception e) {
			return ;
		}

	}
}
