/*
 * Moves the main screen back one themed page, restoring the sound set, icons and backgrounds for
 * the lower index.
 */
package jacob.music.flute;

import android.view.View;

class PreviousPageListener implements View.OnClickListener
{
	final MainActivity activity;
	PreviousPageListener(final MainActivity usingActivity)
	{
		activity = usingActivity;
	}
	
	@Override
	public void onClick(View v) 
	{
		// Go back one screen
		if (activity.index > 0 && activity.index < 4)
		{
			// Only index 1 to 3 steps down, so page 0 ignores the click.
			activity.index--;
			// Change sounds
			if (activity.index < 3)
			{
				// After the decrement the index is 0 to 2, so each page picks its own set. For
				// example, going from 3 to 2 loads soundSets[2].
				activity.beatSounds = activity.soundSets[activity.index];
			}
			else
			{
				activity.beatSounds = activity.soundSets[0];
			}
			// Change icons
			activity.fluteImage.setImageResource(activity.fluteIcons[activity.index]);
			activity.leftImage.setImageResource(activity.leftIcons[activity.index]);
			activity.rightImage.setImageResource(activity.rightIcons[activity.index]);
			activity.shareImage.setImageResource(activity.shareIcons[activity.index]);
			activity.leftImage.setImageResource(activity.leftIcons[activity.index]);
			activity.mainLayout.setBackgroundResource(activity.backgroundIds[activity.index]);
			activity.leftButtonLayout.setBackgroundResource(activity.barIcons[activity.index]);
			activity.rightButtonLayout.setBackgroundResource(activity.barIcons[activity.index]);
			// Picks the mute icon from the paused flag that MuteToggleListener keeps, so the new
			// page shows the current mute state.
			if (activity.paused)		// Volume is off
			{
				activity.muteImage.setImageResource(activity.soundOffIcons[activity.index]);
			}
			else
			{
				activity.muteImage.setImageResource(activity.soundOnIcons[activity.index]);
			}
		}
	}
	
}
