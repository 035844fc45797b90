/*
 * Static holder for the game's bitmaps and the loaders that fill them. loadMenu loads the menu,
 * living-room and item images, and unloadMenu drops many of them again. The kitchen loaders swap
 * food images by index. playerAnimation serves player frames from resourceCache, keyed by
 * cacheKeys and scored by reference counts. When memory runs out, it evicts the lowest-scored
 * entry and retries. resourceCache and cacheKeys must be assigned before playerAnimation runs, and
 * unloadPlayer sets both back to null.
 */
package unnamed;

import com.renderedideas.platform.AnimationFrames;
import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.RandomUtil;
import com.renderedideas.platform.ResourceDictionary;

public final class GameResources {

	public static Bitmap livingRoomFloor; 

	public static Bitmap soundOnButton; 
	public static Bitmap soundOffButton; 

	public static Bitmap settingsButton;
	
	public static Bitmap bedroomButton, bathroomButton, kitchenButton, miniGamesButton;

	public static Bitmap breadImage;
	public static Bitmap stuffingImage;
	public static Bitmap randomStuffingImage;
	public static Bitmap readyFoodImage;
	
/**
 * Resource names of the player animations, indexed by the animKey given to playerAnimation. Each
 * name is also its key in resourceCache.
 */
public static String cacheKeys[];
	
	/** Cache of loaded animation frames, keyed by name */
public static ResourceDictionary resourceCache;
	
	/**
	 * Returns early when the cache is already gone, so repeated calls do nothing. Clearing the
	 * table first empties the dictionary object itself before the static reference is dropped.
	 */
	public static void unloadPlayer()
	{
		if (GameResources.resourceCache == null)
		{
			return;
		}
		
		resourceCache.table.clear();
		
		resourceCache = null;
		cacheKeys = null;
	}

	
	static Bitmap menuBackground;
	public static int spareCounter ;
	public static Bitmap spareImageS,
	spareImageT,
	spareImageU,
	spareImageV,
	spareImageW,
	spareImageX,
	spareImageY,
	spareImageZ,
	spareImageAA,
	spareImageAB,
	spareImageC,
	spareImageD,
	spareImageE,
	spareImageF,
	spareImageG,
	spareImageH,
	spareImageI,
	spareImageJ,
	spareImageK,
	spareImageL,
	spareImageM,
	spareImageN,
	spareImageO,
	spareImageP,
	spareImageQ,
	spareImageVV,
	spareImageWW,
	spareImageXX,
	spareImageYY,
	spareImageZZ,
	spareImageAAA,
	spareImageAB2,
	spareImageAC, fishImage, catFoodImage, spareImageAD, spareImageAE, spareImageAF, spareImageAG, spareImageAH, spareImageAI, spareImageAJ, spareImageAK, spareImageAL, spareImageAM, spareImageAN, spareImageAO, spareImageAP, spareImageAQ, spareImageAR, spareImageAS, spareImageAT, spareImageAU, spareImageAW, closeButton, spareImageAY, spareImageAZ;
	public static Bitmap toyFishButton;	
	public static Bitmap spiderButton;	
	public static Bitmap toysButton;	
	public static Bitmap listButton;
	public static Bitmap boxButton;
	public static Bitmap bookButton;
	public static Bitmap fishButton;
	public static Bitmap fishItemButton;
	public static Bitmap catFoodButton;
	public static Bitmap smallBedroomImage;
	public static Bitmap[] spareImagesF;
	public static Bitmap[] spareImagesB;
	public static Bitmap[] spareImagesC;
	public static Bitmap[] spareImagesD;
	public static Bitmap[] spareImagesE;
	public static Bitmap[] spareImagesI;
	public static Bitmap[] spareImagesG;
	public static Bitmap[] spareImagesH;
	public static Bitmap[] spareImages;
	
	public static Bitmap boxImage, spiderImage, bookImage, dishImage, toyFishWImage;
	public static Bitmap[] boxImages, spiderImages, bookImages, fishImages, catFoodImages, toyFishWImages;
	static Point mousePosition;
	/** The width of the sound button, the layout unit of the game screens. */
	public static int buttonSize;

	// living room
	public static Bitmap bedroomBigImage, livingRoom2Background, bedImage, ratButtonImage, woolBallButtonImage, ratToyImage, woolBallImage, backButtonImage;
	public static Bitmap[] bedImages, ratToyImages, woolBallImages;
	// bathroom
	public static Bitmap bathroomImage, bucketButtonImage, bucketImage, stoolButtonImage, stoolImage, duckButtonImage, soapButtonImage, showerButtonImage, soapImage, bubbleImage, shower1Image, shower2Image, handShowerImage, bathroomOverlayImage, tapImage, spongeImage, towelImage, bubblesButtonImage;
	public static Bitmap[] bucketImages, stoolImages, duckImages, soapImages, showerImages;
	// stage
	public static Bitmap stageBackground, stagePlayerImage, stageEnemyImage, stageItemImage, stageTileImage, stageWallImage, stageDoorImage, stageKeyImage, stageCoinImage, stageLifeImage, stageTimerImage, stageScoreImage, stagePanelImage, stageArrowImage;
	// playground
	public static Bitmap ringBackground, mouseHoleBackground, hurdlesBackground, ringGameButtonImage, hurdlesButtonImage, mouseHoleButtonImage, hurdleImage, ringImage, ring2Image, bestLabelImage, missedLabelImage, scoreLabelImage, grayPanelImage, playBackground, scoreBoardImage, scoreDigitsImage, playgroundOverlayImage, playgroundHintImage;
	public static Bitmap[] hurdleImages, ringImages;
	// kitchen
	public static Bitmap ovenImage, dialImage, dialWindowImage, spoonImage;


	/**
	 * One try block guards every load. If any bitmap fails, the remaining fields are left as they
	 * were (null on a first run), and the failure is only printed.
	 */
	public static void loadMenu() {
		try {
		// LIVING ROOM	
		new Bitmap("cuCat_LivingRoom/LivingroomFinalBg.png");
		livingRoomFloor = new Bitmap("cuCat_LivingRoom/livingRoomFordGround");
		menuBackground = new Bitmap("cuCat_LivingRoom/LivingroomFinalBg.png");
		
		// BUTTONS
		settingsButton = new Bitmap("images/finalButtons/Setting.png");
		soundOnButton = new Bitmap("images/finalButtons/sound_on.png");
		soundOffButton = new Bitmap("images/finalButtons/sound_off.png");
		
		bedroomButton = new Bitmap("images/finalButtons/Bedroom.png");
		bathroomButton = new Bitmap("images/finalButtons/Bathroom.png");
		
		closeButton = new Bitmap("images/finalButtons/Close.png");
		
		miniGamesButton = new Bitmap("images/finalButtons/MiniGames.png");
		kitchenButton = new Bitmap("images/finalButtons/Kitchen.png");
		
		boxImage = new Bitmap("images/cucatAssets/Box1.png");
		boxImages = new Bitmap[] { boxImage };
		
		spiderImage = new Bitmap("images/cucatAssets/spider.png");
		spiderImages = new Bitmap[] { spiderImage };
		
		bookImage = new Bitmap("images/cucatAssets/book.png");
		bookImages = new Bitmap[] { bookImage };
		
		// DraggableItem draws this when GameState.showDish is set, and uses its size as the item's
		// press hit box.
		dishImage = new Bitmap("images/cucatAssets/dish.png");
		
		fishImage = new Bitmap("images/cucatAssets/Fish.png");
		
		catFoodImage = new Bitmap("images/cucatAssets/catFood.png");
		
		// Single-element arrays act as one-frame animations for Animator.addAnimation, as
		// DraggableItem does with these two.
		fishImages = new Bitmap[] { fishImage };
		catFoodImages = new Bitmap[] { catFoodImage };
		
		toyFishWImage = new Bitmap("images/cucatAssets/toyFishW.png");
		toyFishWImages = new Bitmap[] { toyFishWImage };
		
		toyFishButton = new Bitmap("images/finalButtons/toyFish.png");
		spiderButton = new Bitmap("images/finalButtons/Spider.png");
		toysButton = new Bitmap("images/finalButtons/Toys.png");
		listButton = new Bitmap("images/finalButtons/list.png");
		
		boxButton = new Bitmap("images/finalButtons/Box.png");
		bookButton = new Bitmap("images/finalButtons/Book.png");
		fishButton = new Bitmap("images/finalButtons/Fish.png");
		fishItemButton = new Bitmap("images/finalButtons/fishButton.png");
		catFoodButton = new Bitmap("images/finalButtons/catFood.png");
		smallBedroomImage = new Bitmap("images/bedroom/small.png");
		new Bitmap("images/bedroom/big.png");
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		

	}

	/**
	 * Drops references so the images can be collected. loadMenu must run again before any of
	 * these fields are used.
	 */
	public static void unloadMenu() {
		livingRoomFloor = null;
		soundOnButton = null;
		settingsButton = null;
		bedroomButton = null;
		bathroomButton = null;
		kitchenButton = null;
		miniGamesButton = null;
		// DraggableItem reads fishImages and catFoodImages in its constructor, so one created
		// between unloadMenu and the next loadMenu is given null.
		fishImages = null;
		catFoodImages = null;
		closeButton = null;
		
		boxImage = null;
		boxImages = null;
		
		spiderImages = null;
		spiderButton = null;
		
		bookImages = null;
		bookImage = null;
		
		toysButton = null;
		listButton = null;
		
		boxButton = null;
		bookButton = null;
		fishButton = null;
		fishItemButton = null;
		catFoodButton = null;
		smallBedroomImage = null;
	}
	
	/**
	 * Index 1 to 10 picks a raw or bread image and its matching cooked image. Any other index
	 * leaves both fields unchanged. Each call replaces the previous bitmaps with newly loaded
	 * ones.
	 */
	public static void loadBreadImages(int index) {
		
		switch(index) {
		
		case 1:
			GameResources.breadImage = new Bitmap("images/kitchen/bread/breadHotDog");
			GameResources.readyFoodImage = new Bitmap("images/kitchen/readyFood/readyHotDog");
			break;
			
		case 2:
			GameResources.breadImage = new Bitmap("images/kitchen/bread/breadBurger");
			GameResources.readyFoodImage = new Bitmap("images/kitchen/readyFood/readyBurger");
			break;
			
		case 3:
			GameResources.breadImage = new Bitmap("images/kitchen/bread/breadOmlette");
			GameResources.readyFoodImage = new Bitmap("images/kitchen/readyFood/readyOmelleteBread");
			break;
			
		case 4:
			GameResources.breadImage = new Bitmap("images/kitchen/bread/breadPizza");
			GameResources.readyFoodImage = new Bitmap("images/kitchen/readyFood/readyPizza");
			break;
			
		case 5:
			GameResources.breadImage = new Bitmap("images/kitchen/bread/BreadRoundOmellete");
			GameResources.readyFoodImage = new Bitmap("images/kitchen/readyFood/readyRoundOmellteBread");
			break;
			
		case 6:
			GameResources.breadImage = new Bitmap("images/kitchen/bread/longBurger.png");
			GameResources.readyFoodImage = new Bitmap("images/kitchen/readyFood/readyBurgerLong");
			break;
			
		case 7:
			GameResources.breadImage = new Bitmap("images/kitchen/nonVeg/raw/meat.png");
			GameResources.readyFoodImage = new Bitmap("images/kitchen/nonVeg/ready/meat.png");
			break;
			
		case 8:
			GameResources.breadImage = new Bitmap("images/kitchen/nonVeg/raw/potato.png");
			GameResources.readyFoodImage = new Bitmap("images/kitchen/nonVeg/ready/frenchFries.png");
			break;
			
		case 9:
			GameResources.breadImage = new Bitmap("images/kitchen/nonVeg/raw/prawns.png");
			GameResources.readyFoodImage = new Bitmap("images/kitchen/nonVeg/ready/prawns.png");
			break;
			
		case 10:
			GameResources.breadImage = new Bitmap("images/kitchen/nonVeg/raw/fish.png");
			GameResources.readyFoodImage = new Bitmap("images/kitchen/nonVeg/ready/fish.png");
			break;
		}

	}
	
	/**
	 * Index 1 to 6 picks the stuffing image, with 3 and 5 loading the same file. Any other index
	 * keeps the previous image.
	 */
	public static void loadStuffingImage(int index) {
		
		switch(index) {
		
		case 1:
			GameResources.stuffingImage = new Bitmap("images/kitchen/stuffings/hotdog.png");
			break;
		
		case 2:
			GameResources.stuffingImage= new Bitmap("images/kitchen/stuffings/mashroom.png");
			break;
			
		case 3:
			GameResources.stuffingImage = new  Bitmap("images/kitchen/stuffings/omellete.png");
			break;
			
		case 4:
			GameResources.stuffingImage = new Bitmap("images/kitchen/stuffings/olives.png");
			break;
		
		case 5:
			GameResources.stuffingImage = new  Bitmap("images/kitchen/stuffings/omellete.png");
			break;
			
		case 6:
			GameResources.stuffingImage = new Bitmap("images/kitchen/stuffings/cabbage.png");
			break;
		
		}
		
	}
	
	/**
	 * The switch handles 0 to 4, and the chosen value is returned so the caller knows which
	 * stuffing was shown. A value outside that range would be returned with randomStuffingImage
	 * unchanged.
	 */
	public static int loadRandomStuffing() {
		
		int rand = RandomUtil.nextInt(5);
		
		switch(rand) {
		
		case 0:
			GameResources.randomStuffingImage = new Bitmap("images/kitchen/stuffings/meat.png");
			break;
		
		case 1:
			GameResources.randomStuffingImage = new  Bitmap("images/kitchen/stuffings/leaves.png");
			break;
			
		case 2:
			GameResources.randomStuffingImage = new  Bitmap("images/kitchen/stuffings/cheese.png");
			break;
			
		case 3:
			GameResources.randomStuffingImage = new  Bitmap("images/kitchen/stuffings/onions.png");
			break;
			
		case 4:
			GameResources.randomStuffingImage = new  Bitmap("images/kitchen/stuffings/tomato.png");
			break;
			
		}
		
		return rand;
	}

	/**
	 * Load animation frames from resourceManager using caching mechanism
	 * @param animKey Animation Key
	 * @return Animation frames
	 */
	public static AnimationFrames[] playerAnimation(final int animKey)
	{
		// Check whether the resource is in cache
		if (resourceCache.get(cacheKeys[animKey]) != null)
		{
			// Return resource as an AnimationFrames array
			CachedFrames cached = (CachedFrames)resourceCache.get(cacheKeys[animKey]);
			// Every cache hit raises refCount and nothing here lowers it, so it acts as a usage
			// score for eviction rather than a count of live users.
			cached.refCount++;
			return cached.frames;
		}
		else
		{
			// The loop exits only by a successful load or by returning null once nothing is left
			// to evict. Any Throwable, not just running out of memory, leads to an eviction and a
			// retry.
			CachedFrames cached;
			// Retry loading, evicting the least used entry each time memory runs out
			while (true)
			{
			try
			{
				// Free memory is sampled before loading, so the printed "Used" figure estimates
				// what the load took. A collection in between can skew it, even below zero.
				long freeMemory = Runtime.getRuntime().freeMemory();
				final AnimationFrames[] anim = AnimationFrames.load(cacheKeys[animKey]);
				// CachedFrames always starts the count at 1, matching the argument.
				cached = new CachedFrames(anim,1);
				resourceCache.put(cacheKeys[animKey], cached);
				System.out.println("Loaded: "+cacheKeys[animKey]);
				System.out.println("Used :"+(freeMemory-Runtime.getRuntime().freeMemory()));
				return anim;
			}
			catch(Throwable e)
			{
				System.out.println("Memory full, trying to replace player states"+resourceCache.keys().length);
				
				// The starting value is above any realistic count, so the first entry always
				// qualifies. The strict comparison keeps the first minimum in key order: with
				// counts a=3, b=1 and c=1, b is evicted.
				int cacheLow = 99999999;
				String toDelete=null;
				final Object keys[]=  resourceCache.keys();

				for(int i=0;i<keys.length;i++)
				{

					if(((CachedFrames)resourceCache.get(keys[i])).refCount<cacheLow)
					{
						cacheLow=(((CachedFrames)resourceCache.get(keys[i])).refCount);
						toDelete=(String)keys[i];
					}
				}
				// An empty cache means nothing can be freed, so the caller receives null instead
				// of frames.
				if(toDelete==null)
				{
					System.out.println("COULD NOT LOAD PLAYER FRAMES(PLAYER DICTIONARY ALREADY EMPTY)");
					return null;
				}

				long freeMemory = Runtime.getRuntime().freeMemory();
				// The entry is removed through the table directly, and its frames are kept to
				// clear the animator's reference below.
				cached = (CachedFrames) resourceCache.table.remove(toDelete);
				// The player's animator may still hold the evicted array, which would keep it
				// reachable and useless to free. Only the first matching slot is set to null.
				for(int i=0;i<GameState.instance.animator.frames.length;i++)
				{
					if(GameState.instance.animator.frames[i]==cached.frames)
					{
						GameState.instance.animator.frames[i]=null;
						break;
					}
				}
				// Collection is requested before the next attempt so the freed frames can actually
				// be reclaimed.
				System.gc();
				System.out.println("Freed :"+(freeMemory-Runtime.getRuntime().freeMemory()));
			}
			}
		}
	}
	
}
