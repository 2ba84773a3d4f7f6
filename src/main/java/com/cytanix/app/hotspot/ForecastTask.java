/*
 * Loads the weather forecast for the header fragment in three steps. On the main thread it
 * prepares the city and the request URL. In the background it downloads and parses the reply. Back
 * on the main thread it stores the forecast and fills the three temperature labels. Any failure
 * yields null and leaves the labels unchanged.
 */
package com.cytanix.app.hotspot;

import android.os.AsyncTask;

import com.cytanix.app.hotspot.weather.WeatherForecast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the forecast for the header's city and shows the three days' temperatures.
 */
class ForecastTask extends AsyncTask<Void, Void, WeatherForecast> {

	final HotSpotHeaderFragment fragment;

	private String url;

	ForecastTask(HotSpotHeaderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		fragment.loadForecast(fragment.cityCode);
		// A null URL makes doInBackground return null at once, so no request is made.
		url = fragment.buildForecastUrl();
	}

	@Override
	protected WeatherForecast doInBackground(Void... voids) {
		if (url == null) {
			return null;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			WeatherForecast forecast = new WeatherForecast();
			forecast.parse(out.toString("utf-8"));
			return forecast;
		} catch (Exception e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(WeatherForecast forecast) {
		if (forecast == null || isCancelled()) {
			return;
		}
		fragment.forecast = forecast;
		fragment.temp1Text.setText(forecast.getTempText(0));
		fragment.temp2Text.setText(forecast.getTempText(1));
		fragment.temp3Text.setText(forecast.getTempText(2));
	}
}
