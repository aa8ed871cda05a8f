package jacob.music.flute;

class DotsAnimator
implements Runnable
{

 DotsAnimator(DotsProgressBar dotsProgressBar)
 {
     bar = dotsProgressBar;
     
 }

 /**
  * Moves the highlight one step and bounces at both ends: with 4 dots the order is
  * 0,1,2,3,2,1,0,1. With one dot it stays at 0. It then reschedules itself every 300 ms
  * until the bar leaves its window.
  */
 public void run()
 {
     bar.activeDot += bar.direction;
     if(bar.activeDot < 0)
     {
         bar.activeDot = 1;
        bar.direction = 1;
     } else
     if(bar.activeDot > bar.dotsCount - 1)
     {
         if(bar.dotsCount - 2 >= 0)
         {
        	 bar.activeDot = bar.dotsCount - 2;
           bar.direction = -1;
         } else
         {
        	 bar.activeDot = 0;
            bar.direction = 1;
         }
     }
     bar.invalidate();
     bar.handler.postDelayed(bar.animator, 300L);
 }

 private final DotsProgressBar bar;
}
