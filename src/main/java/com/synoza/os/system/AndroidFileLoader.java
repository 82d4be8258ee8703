/*
 * Downloads a game's files into a per-game folder, either on external storage or in the app's
 * private "data" directory. Load builds the path, creates the folder and starts an AsyncTask. In
 * the background the task fetches a JSON list of file URLs and streams each URL into the folder,
 * publishing byte progress. On success the path is saved under "app-path-" plus the game id and
 * the games list is notified; on failure an OK dialog reports the error. SetCallback must be
 * called before Load, because the task calls the callback without checking for null.
 */
package com.synoza.os.system;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.synoza.great_slots.Cuc;
import com.synoza.os.great_slots.R;
import com.synoza.system.IFileLoader;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class AndroidFileLoader implements IFileLoader { 
	
	private Context context;
	private IFileLoader.Callback callback;
	private DownloadFilesAsync downloadFileTask;
	
	/**
	 * Appended to the external storage root, followed by the game id.
	 */
	private final String SD_DOWNLOAD_FOLDER = "/synoza_great_slots/";
	/**
	 * Base list URL, ending in '?' so parameters can follow. The system property
	 * great_slots.files_list_url overrides it in GetFilesList.
	 */
	private String FILES_LIST_URL = "http://203.0.113.1/rotator2.php?";
	

	public AndroidFileLoader(Context context) {
		this.context = context;
	}

	@Override
	public void SetCallback(IFileLoader.Callback callback) {
		this.callback = callback;
	}
	

	@Override
	public void Load(boolean inSdCard, String gameId) {
		
		String path = "";
		
		// Example with gameId "g1": on the SD card the path is <external
		// root>/synoza_great_slots/g1, otherwise <"data" dir path>/g1.
		if(inSdCard){
			File rootDir = Environment.getExternalStorageDirectory();
			path = rootDir.getPath() + SD_DOWNLOAD_FOLDER + gameId;
		}
		else{
			File rootDir = context.getDir("data", Context.MODE_PRIVATE); 
			path = rootDir.getPath() + "/" + gameId;
		}
		
		// The folder must exist before LoadFile opens FileOutputStreams inside it.
		CheckAndCreateFolder(path);

		// Each call creates a new task. The field keeps only the latest task, so Cancel can reach
		// only the most recent download.
		downloadFileTask = new DownloadFilesAsync(path, gameId);
		downloadFileTask.execute();
	}
	
	
	/**
	 * Thrown from the copy loop when the task is cancelled, so the download stops through the same
	 * exception path as errors.
	 */
	private class CancelException extends Exception{}
	
	
	private class DownloadFilesAsync extends AsyncTask<String, Integer, Boolean> {
		
		private String path;
		private String gameId;
		
		public DownloadFilesAsync(String path, String gameId){
			this.path = path;
			this.gameId = gameId;
		}
		
		@Override
		protected void onPreExecute(){
			super.onPreExecute();
			// Runs on the UI thread before doInBackground starts.
			callback.StartLoading();
		}
		
		@Override
		protected void onPostExecute(Boolean result){
			callback.StopLoading();
			if(result){
				Cuc.Prefs().PutString("app-path-" + gameId, path);
				Cuc.GetData().gamesListChanged.Update();
			}
			else
				Cuc.Dialogs().ShowOkDialog(context.getString(R.string.file_loader_error)); 
		}
		
		@Override
		protected void onCancelled(){
			callback.StopLoading();
			Toast.makeText(context, context.getString(R.string.user_cancel), Toast.LENGTH_LONG).show();
		}
		
		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			// Values are published as {bytes so far, content length, file number, file count}.
			// getContentLength gives -1 when the length is unknown, which yields fraction 0.
			// Example: 4096 of 16384 bytes in file 2 of 3 reports (2, 3, 0.25).
			callback.UpdateProgress(progress[2], progress[3], 
					progress[1] > 0 ? (float)progress[0] / progress[1] : 0);
		}
		
		@Override
		protected Boolean doInBackground(String... aurl) {

			boolean res = true;
			
			try{
				// Get files list from Json
				String[] files = GetFilesList(0);
				
				if(files == null)
					files = GetFilesList(1);
				
				if(files == null)
					throw new Exception();
				
				// Cancellation is checked once here; during each file, LoadFile checks again after
				// every buffer.
				if(!isCancelled())
					// Load files
					for(int i = 0; i < files.length; i++){
						LoadFile(files[i], i + 1, files.length);
					}
			}catch(CancelException e){
				// After cancel, AsyncTask calls onCancelled instead of onPostExecute, so this
				// false result shows the toast rather than the error dialog.
				res = false;
			}catch(Exception e){
				res = false;
			}
			
			return res;
		}
		
		
		
		
		private String[] GetFilesList(int i_site) throws Exception{
			
			BufferedReader in = null;


			try{
			    HttpParams httpParams = new BasicHttpParams();
			    // Connect timeout is 12 s and read timeout is 7 s, both in milliseconds.
			    HttpConnectionParams.setConnectionTimeout(httpParams, 12000);
			    HttpConnectionParams.setSoTimeout(httpParams, 7000);
				DefaultHttpClient client = new DefaultHttpClient(httpParams);
				// Example: for game id g1 the link is <base>id=g1&aux=1.
				String link = System.getProperty("great_slots.files_list_url", FILES_LIST_URL) + "id=" + gameId + "&aux=1";
				HttpGet request = new HttpGet(link);

				HttpResponse response = client.execute(request);
				in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

				// readLine strips line breaks and lines are joined with no separator, which leaves
				// a JSON document intact.
				StringBuffer sb = new StringBuffer(""); 
				String line = "";
				while((line = in.readLine()) != null)
					sb.append(line);
				return ParseJSONAnswer(sb.toString());
			}catch(Exception e){
				throw e;
			}finally{
				if(in != null){
					in.close();
				}
			}
		}
		
		
		private String[] ParseJSONAnswer(String answer){
			Gson gson = new Gson();
			// Expects a JSON object with a "pics" array of URL strings, which Gson maps onto
			// JsonPics by field name.
			JsonPics jsonFiles = gson.fromJson(answer, JsonPics.class);
			return jsonFiles.pics.toArray(new String[jsonFiles.pics.size()]);
		}
		
		
		
		private void LoadFile(String urlString, int fileNum, int filesNum) throws Exception{

			FileOutputStream fout = null;
			InputStream in = null;
			HttpURLConnection connection = null;
			
			try{
				URL url = new URL(urlString);
				connection = (HttpURLConnection) url.openConnection();
				connection.setRequestMethod("GET");
		        connection.setDoOutput(false);
		        connection.setConnectTimeout(20000);
		        connection.setReadTimeout(10000);
		        connection.connect();
		        
		        // this will be useful so that you can show a tipical 0-100% progress bar
		        int fileLen = connection.getContentLength();
		        
		        // download the file
		        String fileName = urlString.substring(urlString.lastIndexOf('/') + 1, urlString.length());
		        // The file name is the text after the last '/', so ".../img/a.png" becomes
		        // "a.png". A FileOutputStream opened this way replaces any existing file with that
		        // name.
		        File file = new File(path, fileName);
		        fout = new FileOutputStream(file);
		        in = connection.getInputStream();        
		        // Copies in 8 KB chunks. Progress is published for each chunk before it is
		        // written, with the running total cast to int.
		        byte[] buffer = new byte[8192];
		        long total = 0;
		        int len = 0;

		        while ((len = in.read(buffer)) > 0){
		            total += len;
		            publishProgress(new Integer[]{(int)total, fileLen, fileNum, filesNum});
		            fout.write(buffer, 0, len);
		            if(isCancelled())
		            	throw new CancelException();
		        }
		        
			}catch(Exception e){
				throw e;
			}finally{
				// Streams are closed and the connection released in finally, on success, error and
				// cancel alike.
				if(fout != null)
					fout.close();
				 if(in != null)
			            in.close();
		            if(connection != null)
		            	connection.disconnect();
			}
		}
		
		/**
		 * Gson target; only the pics field is read from the response.
		 */
		private class JsonPics{
			Collection<String> pics;
		}
	}
	
	
	private void CheckAndCreateFolder(String path){
		// Проверяем на существование выходной папки
		File targetDirector = new File(path);
		// mkdirs also creates any missing parent folders.
		if (!targetDirector.exists())
			targetDirector.mkdirs();
	}
	
	
	@Override
	public void Cancel(){
		// Only a running task is cancelled. cancel(true) interrupts its thread, and the copy loop
		// stops at its next isCancelled check.
		if(downloadFileTask != null && downloadFileTask.getStatus() == AsyncTask.Status.RUNNING)
			downloadFileTask.cancel(true);
	}

}
