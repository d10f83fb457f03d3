package com.selvivel.CalConversion;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

//this class reads the text at a URL in the background (in a thread)
class getData extends AsyncTask<String, String, String> {

    private HttpURLConnection urlConnection;

    private URL url;

    private InputStream in;

    @Override
    protected String doInBackground(String... args) {
        StringBuilder result = new StringBuilder();
        try {
            // Only the first argument is used as the URL; calling with no arguments throws inside
            // the try and returns null.
            url = new URL(args[0]);

            urlConnection = (HttpURLConnection) url.openConnection();
            Log.d("NOTE", "got here");

            in = new BufferedInputStream(urlConnection.getInputStream());

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            // readLine strips line breaks, so lines from the response are joined with no
            // separator.
            while ((line = reader.readLine()) != null) {
                result.append(line);
                Log.d("NOTE2", "over here");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("NOTE3", "no interwebs");
            return null;
        } finally {
            // The connection is still null if the URL was malformed, so it is checked before
            // disconnecting.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // Reached only when the whole response was read; a failure returns null above, so that
        // text read only in part never passes as a download.
        return result.toString();
    }

    @Override
    protected void onPostExecute(String response) {

    }
}
