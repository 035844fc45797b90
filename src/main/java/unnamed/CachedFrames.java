package unnamed;

import com.renderedideas.platform.AnimationFrames;

/**
 * Cache entry for loadFrames. refCount counts uses and decides which entry is evicted first.
 */
final class CachedFrames
{
       /** The frames to be stored */
       AnimationFrames[] frames;
       /** The reference count */
      int refCount;

       /**
       * Constructor
       */
      CachedFrames(AnimationFrames[] frames, int refCount)
       {
               this.frames = frames;
               this.refCount = 1;
       }
}
