/*
 * Holds a bitmap together with a slot index and a use count.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

final class ImageEntry
{
	Bitmap image;
	
	int slotIndex;
	
        int useCount;
}
