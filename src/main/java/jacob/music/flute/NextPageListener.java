/*
 * Advances the main screen to the next themed page, swapping the beat sounds, icons and
 * backgrounds for those at the new index.
 */
package jacob.music.flute;

import android.view.View;

class NextPageListener implements View.OnClickListener
{
	final MainActivity activity;
	NextPageListener(final MainActivity usingActivity)
	{
		activity = usingActivity;
	}
	
	@Override
	public void onClick(View v) 
	{
		// Index stops at 3, so clicks on the last page do nothing. Every icon array must hold at
		// least four entries.
		if (activity.index < 3)
		{
			activity.index++;
		
			// Only three sound sets are used, so page 3 reuses the first. For example, moving from
			// 2 to 3 loads soundSets[0].
			if (activity.index < 3)
			{
				activity.beatSounds = activity.soundSets[activity.index];
			}
			else
			{
				activity.beatSounds = activity.soundSets[0];
			}
			// Change some icons
			activity.fluteImage.setImageResource(activity.fluteIcons[activity.index]);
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
			if (activity.paused)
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
