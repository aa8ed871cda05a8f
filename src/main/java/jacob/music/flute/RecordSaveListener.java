package jacob.music.flute;

import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

class RecordSaveListener implements View.OnClickListener
{
	final MainActivity activity;
	RecordSaveListener(final MainActivity usingActivity)
	{
		activity = usingActivity;
	}
	
	@Override
	public void onClick(View v) 
	{
		// hasSaved is set when a take starts and cleared after a successful copy, so each take is
		// saved once.
		if (activity.hasSaved)
		{
			//obtain a calendar instance
			final Calendar calendar = Calendar.getInstance();
			// get the day of the year and have a string prepared
			final String dayOfYear = String.valueOf(calendar.get(Calendar.DAY_OF_YEAR));
			
			// get the hour, minute and second as strings
			final String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
			final String minute = String.valueOf(calendar.get(Calendar.MINUTE));
  			final String sec = String.valueOf(calendar.get(Calendar.SECOND));
			// The name is day of year, hour on the 24-hour clock, minute and second, unpadded. Day
			// 45 at 15:07:09 gives 45-15-7-9.wav.
			final String fileName = dayOfYear + "-" + hour + "-" + minute + "-" + sec + ".wav";
			try 
			{
				activity.copyFile(new File(activity.snowmanPath), new File(activity.fluteDirPath + fileName));
			
				// Cleared only after the copy succeeds, so a failed save can be retried.
				activity.hasSaved = false;
	
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
}
