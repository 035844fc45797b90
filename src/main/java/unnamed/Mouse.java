/*
 * Tap target for a scoring game. It plays a reversed strip of frames, is drawn lower on frame 0,
 * and scores each press on GameScreenManager.mouseHoleHighScore as a hit or a miss against its
 * collision box. onShow picks one of nine spawn spots and puts a new Mouse there as
 * GameWorld.mouseHolePlayer, removing the old one from GameWorld.root first. The static
 * ignoreNextTap lets one press outside the box pass without counting a miss.
 */
package unnamed;

import com.renderedideas.platform.AnimationFrames;
import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.RandomUtil;

import javax.microedition.lcdui.Graphics;

public final class Mouse extends GameObject
  {

      private AnimationFrames[] frames;
      private Point spawnPoint;
      static boolean ignoreNextTap;
      static boolean cursorPlaced;
      static boolean isHit;
      private int bobOffset;

      public Mouse(int x, int y)
      {
          this.typeId = 614;
          this.position = new Point();
          this.position.x = x;
          this.position.y = y;
          this.velocity = new Point();
          this.animator = new Animator(this);
          // The loaded frames are reversed: with three frames, reversed[0] is loaded[2] and
          // reversed[2] is loaded[0].
          AnimationFrames[] loaded = AnimationFrames.load("images/playground/Mice/Mice");
          AnimationFrames[] reversed = new AnimationFrames[loaded.length];
          for(int index = 0; index < loaded.length; ++index)
          {
              reversed[index] = loaded[loaded.length - 1 - index];
          }

          this.frames = reversed;
          // Touch devices get 700 as the animation's timing value; all other devices get 2000.
          if(GameMIDlet.instance.isTouchSupported())
          {
              this.animator.addAnimation(this.frames, 700);
          }
          else
          {
              this.animator.addAnimation(this.frames, 2000);
          }

          this.animator.setAnimation(0, true, 1);
      }

      public final void update()
      {
          // On frame 0 the sprite is drawn 3% of the screen height lower, for example 9 pixels on
          // a 320-pixel screen (9.6 truncated). On every other frame it is drawn at position.
          if(this.animator.currentFrame == 0)
          {
              this.bobOffset = (int)(Screen.height * 0.03F);
          }
          else
          {
              this.bobOffset = 0;
          }

          this.animator.update();
      }

      public final void paint(Graphics graphics)
      {
      }

      public final boolean onCollide(GameObject other)
      {
          return false;
      }

      public final void onShow()
      {
          // Cases 0–8 form a grid: columns near 15–19%, 48% and 79–84% of the width, rows at 65%,
          // 55% and 44% of the height. Any other value leaves mousePosition unchanged.
          switch (RandomUtil.nextInt(9)) {
              case 0:
                  GameResources.mousePosition = new Point((int) (Screen.width * 0.15), (int) (Screen.height * 0.65));
                  break;
              case 1:
                  GameResources.mousePosition = new Point((int) (Screen.width * 0.17), (int) (Screen.height * 0.55));
                  break;
              case 2:
                  GameResources.mousePosition = new Point((int) (Screen.width * 0.19), (int) (Screen.height * 0.44));
                  break;
              case 3:
                  GameResources.mousePosition = new Point((int) (Screen.width * 0.49), (int) (Screen.height * 0.65));
                  break;
              case 4:
                  GameResources.mousePosition = new Point((int) (Screen.width * 0.48), (int) (Screen.height * 0.55));
                  break;
              case 5:
                  GameResources.mousePosition = new Point((int) (Screen.width * 0.48), (int) (Screen.height * 0.44));
                  break;
              case 6:
                  GameResources.mousePosition = new Point((int) (Screen.width * 0.84), (int) (Screen.height * 0.65));
                  break;
              case 7:
                  GameResources.mousePosition = new Point((int) (Screen.width * 0.82), (int) (Screen.height * 0.55));
                  break;
              case 8:
                  GameResources.mousePosition = new Point((int) (Screen.width * 0.79), (int) (Screen.height * 0.44));
          }
          // spawnPoint refers to the same Point object as mousePosition.
          this.spawnPoint = GameResources.mousePosition;
          // The replacement is a new Mouse built at the chosen spot, so it reloads its frames and
          // starts its animation afresh. This instance's own position is left unchanged.
          GameWorld.root.remove(GameWorld.mouseHolePlayer);
          GameWorld.mouseHolePlayer = new Mouse(this.spawnPoint.x, this.spawnPoint.y);
          GameWorld.root.add(GameWorld.mouseHolePlayer);
      }

      public final void onPointerPressed(int x, int y)
      {
          // Only presses strictly inside the collision box count as hits; a point exactly on an
          // edge is a miss. Example: a box 40 wide at x 100 accepts x from 81 to 119.
          if(x <= this.position.x - this.animator.getCollisionWidth() / 2 || x >= this.position.x + this.animator.getCollisionWidth() / 2 || y <= this.position.y - this.animator.getCollisionHeight() / 2 || y >= this.position.y + this.animator.getCollisionHeight() / 2)
          {
              // One miss is ignored while ignoreNextTap is set; later misses count.
              if(ignoreNextTap)
              {
                  ignoreNextTap = false;
              }
              else
              {
                  GameScreenManager.mouseHoleHighScore.miss();
              }
          }
          else
          {
              // A hit scores and plays the hit sound.
              GameScreenManager.mouseHoleHighScore.hit();
              SoundManager.playSound(SoundKeys.cougar);
          }

      }

      public final void onPointerReleased(int x, int y)
      {
          System.out.println("pointer release " + this.position.y);
          // Every release sets pointerY to 85% of the height, whatever the mouse position.
          GameScreenManager.pointerY = (int)(Screen.height * 0.85);
      }

      public final void onPointerDragged(int x, int y)
      {
      }

      public final void paintBackground(Graphics graphics)
      {
          // Draws the current frame centred on position and shifted down by bobOffset.
          Bitmap.drawImage(graphics, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], this.position.x - this.animator.getWidth() / 2, this.position.y - this.animator.getHeight() / 2 + this.bobOffset);
      }

      public final void paintForeground(Graphics graphics)
      {
      }

      
	
}
