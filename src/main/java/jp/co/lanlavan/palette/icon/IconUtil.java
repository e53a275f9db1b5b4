/*
 * Static helpers that build, link, animate and lay out the chain of program icons shown in the
 * workspace. The icons form a doubly linked list built with join, with separate head-to-last
 * references set by blockJoin, and twoWayBlockJoin wires a six-icon branching block. Walks start
 * at the WorkSpace root start and follow getNext, except that a code block head whose boolValue is
 * true jumps straight to its block last. relocateIcon stores each icon's target in orgTranslateX/Y
 * and its drop zone in rightHandLength. The fade and return animations and findJoinnableIcon then
 * read those values, and fadeOutIcon re-runs the layout after a removal.
 */
package jp.co.lanlavan.palette.icon;

import java.util.ArrayList;
import java.util.List;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.scene.Group;
import javafx.scene.input.MouseEvent;
import javafx.util.Duration;

import jp.co.lanlavan.palette.SwitchBoard;
import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconIFBlockHeadWithSensor;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconIFBlockLastWithSensor;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconInfinitBlockHead;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconInfinitBlockLast;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconWhileBlockHeadWithSensor;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconWhileBlockLastWithSensor;
import jp.co.lanlavan.palette.robot.piece.icon.IconTimerBlockHead;
import jp.co.lanlavan.palette.robot.piece.icon.IconTimerBlockLast;

/**
 * All members are static and the class has no fields; shared state lives in the icons themselves
 * and in the WorkSpace and SwitchBoard singletons.
 */
public class IconUtil {
	
    /**
     * Builds the two-way block as six icons: an outer head and last plus an upper and a lower
     * inner block, all wired by twoWayBlockJoin. Only the outer pair is returned; the four branch
     * icons stay reachable through the chain links and the references twoWayBlockJoin sets.
     */
    public static IconPair createIFBlock(){
    	Icon ifBlockHead = IconIFBlockHead.build();
    	Icon ifBlockLast = IconIFBlockLast.build();
    	Icon upperBlockHead = IconUpperBlockHead.build();
    	Icon upperBlockLast = IconUpperBlockLast.build();
    	Icon downerBlockHead = IconDownerBlockHead.build();
    	Icon downerBockLast = IconDownerBlockLast.build();
    	twoWayBlockJoin(ifBlockHead, ifBlockLast, upperBlockHead, upperBlockLast, downerBlockHead, downerBockLast);
    	IconPair iconPair = new IconPair(ifBlockHead, ifBlockLast);
    	return iconPair;
    }
    
    /**
     * Same wiring as createIFBlock. Only the outer head and last come from the sensor variants;
     * the four branch icons are the same kinds.
     */
    public static IconPair createIFBlockWithSensor(){
    	Icon ifBlockHead = IconIFBlockHeadWithSensor.build();
    	Icon ifBlockLast = IconIFBlockLastWithSensor.build();
    	Icon upperBlockHead = IconUpperBlockHead.build();
    	Icon upperBlockLast = IconUpperBlockLast.build();
    	Icon downerBlockHead = IconDownerBlockHead.build();
    	Icon downerBockLast = IconDownerBlockLast.build();
    	twoWayBlockJoin(ifBlockHead, ifBlockLast, upperBlockHead, upperBlockLast, downerBlockHead, downerBockLast);
    	IconPair iconPair = new IconPair(ifBlockHead, ifBlockLast);
    	return iconPair;
    }

    
    /**
     * returnIconToDockWithoutAnimation asserts this flag, and returnIconWithAnimation reads it
     * through isOnDock() to decide which end of a block to start from.
     */
    public static void setOnDock(Icon sourceIcon) {
    	sourceIcon.isOnDock = true;
    }
    
    /**
     * Flags both ends of a pair; icons between them are not touched.
     */
    public static void setOnDock(IconPair sourceIconPair) {
    	setOnDock(sourceIconPair.getHead());
    	setOnDock(sourceIconPair.getLast());
    }
    
	/**
	 * Builds an empty block whose head and last are direct neighbours. join sets the previous/next
	 * links and blockJoin the head-to-last references. Both are needed because methods here walk
	 * with getNext but find the end of a block with getBlockLast.
	 */
	public static IconPair createSimpleBlock(){
		Icon head = IconSimpleBlockHead.build();
		Icon last = IconSimpleBlockLast.build();
    	join(head, last);
    	blockJoin(head, last);
    	
		IconPair iconPair = new IconPair(head, last);
		
		assert head != null && last != null;
		return iconPair;
	}
	
	/**
	 * The factories from here down to createInfinitBlock repeat the createSimpleBlock pattern,
	 * differing only in which head and last classes they build.
	 */
	public static IconPair createTimerBlock(){
		Icon head = IconTimerBlockHead.build();
		Icon last = IconTimerBlockLast.build();
    	join(head, last);
    	blockJoin(head, last);
    	
		IconPair iconPair = new IconPair(head, last);
		
		assert head != null && last != null;
		return iconPair;
	}
	
	public static IconPair createForBlock(){
		Icon head = IconForBlockHead.build();
		Icon last = IconForBlockLast.build();
    	join(head, last);
    	blockJoin(head, last);
    	
		IconPair iconPair = new IconPair(head, last);
		
		assert head != null && last != null;
		return iconPair;
	}
	
	public static IconPair createWhileBlock(){
		Icon head = IconWhileBlockHead.build();
		Icon last = IconWhileBlockLast.build();
    	join(head, last);
    	blockJoin(head, last);
    	
		IconPair iconPair = new IconPair(head, last);
		
		assert head != null && last != null;
		return iconPair;
	}
	
	public static IconPair createWhileBlockWithSensor(){
		Icon head = IconWhileBlockHeadWithSensor.build();
		Icon last = IconWhileBlockLastWithSensor.build();
    	join(head, last);
    	blockJoin(head, last);
    	
		IconPair iconPair = new IconPair(head, last);
		
		assert head != null && last != null;
		return iconPair;
	}
	
	public static IconPair createInfinitBlock(){
		Icon head = IconInfinitBlockHead.build();
		Icon last = IconInfinitBlockLast.build();
    	join(head, last);
    	blockJoin(head, last);
    	
		IconPair iconPair = new IconPair(head, last);
		
		assert head != null && last != null;
		return iconPair;
	}
	
	/**
	 * Collects one block in chain order, from its head to its block last inclusive. When
	 * sourceIcon is not a head, the walk first steps backwards to the nearest preceding
	 * IconBlockHead and uses that block, so an IconBlockHead must precede sourceIcon in the chain.
	 */
	public static List<Icon> createIconList(Icon sourceIcon){
		List<Icon> iconList = new ArrayList<>();
		Icon tmpIcon = sourceIcon;
		if(!(tmpIcon instanceof IconBlockHead)){
			while(!(tmpIcon instanceof IconBlockHead)){
				tmpIcon = tmpIcon.getPrevious();
			}
			sourceIcon = tmpIcon;
		}

		// The loop stops on reaching the block last without adding it, so that icon is added after
		// the loop; a block whose head and last are neighbours gives a list of two.
		while(tmpIcon != sourceIcon.getBlockLast()){
			iconList.add(tmpIcon);
			tmpIcon = tmpIcon.getNext();
		}
		iconList.add(tmpIcon);
		
		return iconList;
	}
	
    /**
     * Sets both directions of one link in the doubly linked chain, so previous.getNext() and
     * next.getPrevious() refer to each other.
     */
    public static void join(Icon previous, Icon next){
    	assert previous != null;
    	assert next != null;
    	previous.setNext(next);
    	next.setPrevious(previous);
    }
    
    /**
     * Records the pairing of a block's two ends, separate from the neighbour links; getBlockLast
     * and getBlockHead in the other methods read these references.
     */
    public static void blockJoin(Icon head, Icon last){
    	head.setBlockLast(last);
    	last.setBlockHead(head);
    }
    
    /**
     * The chain order is outer head, upper head, upper last, lower head, lower last, outer last,
     * so relocateIcon lays out the upper branch before the lower one when it walks forward. Each
     * of the three head/last pairs is then block-joined, and every icon gets references to the
     * other members. No icon is given a reference to itself through these setters; for example,
     * the upper head gets no setUpperBlockHead call.
     */
    public static void twoWayBlockJoin(Icon ifBlockHead, Icon ifBlockLast,
    		Icon ifUpperBlockHead, Icon ifUpperBlockLast, Icon ifDownerBlockHead, Icon ifDownerBlockLast){
    	join(ifBlockHead, ifUpperBlockHead);
    	join(ifUpperBlockHead, ifUpperBlockLast);	
    	join(ifUpperBlockLast, ifDownerBlockHead);	
    	join(ifDownerBlockHead, ifDownerBlockLast);
    	join(ifDownerBlockLast, ifBlockLast);
    	blockJoin(ifBlockHead, ifBlockLast);
    	blockJoin(ifUpperBlockHead, ifUpperBlockLast);
    	blockJoin(ifDownerBlockHead, ifDownerBlockLast);    	
    	ifBlockHead.setUpperBlockHead(ifUpperBlockHead);
    	ifBlockHead.setUpperBlockLast(ifUpperBlockLast);
    	ifBlockHead.setDownerBlockHead(ifDownerBlockHead);
    	ifBlockHead.setDownerBlockLast(ifDownerBlockLast);
    	ifBlockHead.setTwoWayBlockLast(ifBlockLast);
    	ifBlockLast.setUpperBlockHead(ifUpperBlockHead);
    	ifBlockLast.setUpperBlockLast(ifUpperBlockLast);
    	ifBlockLast.setDownerBlockHead(ifDownerBlockHead);
    	ifBlockLast.setDownerBlockLast(ifDownerBlockLast);
    	ifBlockLast.setTwoWayBlockHead(ifBlockHead);
    	ifUpperBlockHead.setTwoWayBlockHead(ifBlockHead);
    	ifUpperBlockHead.setTwoWayBlockLast(ifBlockLast);
    	ifUpperBlockHead.setUpperBlockLast(ifUpperBlockLast);
    	ifUpperBlockHead.setDownerBlockHead(ifDownerBlockHead);
    	ifUpperBlockHead.setDownerBlockLast(ifDownerBlockLast);
    	ifUpperBlockLast.setTwoWayBlockHead(ifBlockHead);
    	ifUpperBlockLast.setTwoWayBlockLast(ifBlockLast);
    	ifUpperBlockLast.setUpperBlockHead(ifUpperBlockHead);
    	ifUpperBlockLast.setDownerBlockHead(ifDownerBlockHead);
    	ifUpperBlockLast.setDownerBlockLast(ifDownerBlockLast);
    	ifDownerBlockHead.setTwoWayBlockHead(ifBlockHead);
    	ifDownerBlockHead.setTwoWayBlockLast(ifBlockLast);
    	ifDownerBlockHead.setUpperBlockHead(ifUpperBlockHead);
    	ifDownerBlockHead.setUpperBlockLast(ifUpperBlockLast);
    	ifDownerBlockHead.setDownerBlockLast(ifDownerBlockLast);
    	ifDownerBlockLast.setTwoWayBlockHead(ifBlockHead);
    	ifDownerBlockLast.setTwoWayBlockLast(ifBlockLast);
    	ifDownerBlockLast.setUpperBlockHead(ifUpperBlockHead);
    	ifDownerBlockLast.setUpperBlockLast(ifUpperBlockLast);
    	ifDownerBlockLast.setDownerBlockHead(ifDownerBlockHead);
    }
	
    /**
     * Walks forward from rootStart by getNext only and returns true at the first icon whose
     * hasError() is true. A null rootStart gives false. It follows getNext without the jump to
     * getBlockLast used by the other walks.
     */
    public static boolean isThereSyntacsError(Icon rootStart){
    	boolean result = false;
    	Icon tmpIcon = rootStart;

    	while(tmpIcon != null){
    		result = result || tmpIcon.hasError();

    		if(result) break;
    		tmpIcon = tmpIcon.getNext();
    	}
	
    	return result;
    }
    
    /**
     * Fades an icon or a whole block to transparent over 200 ms, then removes sourceIcon from the
     * WorkSpace and re-runs the layout. Passing a block last fades its whole block, starting from
     * the head.
     */
    public static void fadeOutIcon(Icon sourceIcon){
    	Icon tmpIcon = null;
    	if(sourceIcon instanceof IconBlockLast)
    		tmpIcon = sourceIcon.getBlockHead();
    	else
    		tmpIcon = sourceIcon;

    	Timeline timeline_fadeOut = new Timeline();
    	
    	// From the head to its block last, each icon gets a keyframe taking its opacity to 0 at
    	// 200 ms, as do its right, upper and lower joints where present and the block indicator of
    	// a one-way head. All frames share one timeline, so everything fades together.
    	if(tmpIcon instanceof IconBlockHead){
    		Icon tmpIcon_last = tmpIcon.getBlockLast();
	    	do{	    		
	    		timeline_fadeOut.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.opacityProperty(), 0)));
	    		if(tmpIcon.jointRight != null){
	    			timeline_fadeOut.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.jointRight.opacityProperty(), 0)));
	    		}
	    		if(tmpIcon.jointUpper != null){
	    			timeline_fadeOut.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.jointUpper.opacityProperty(), 0)));
	    		}
	    		if(tmpIcon.jointLower != null){
	    			timeline_fadeOut.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.jointLower.opacityProperty(), 0)));
	    		}
	    		if(tmpIcon instanceof IconOneWayBlockHead){
	    			Group blockIndicator = ((IconOneWayBlockHead)tmpIcon).blockIndicator;
	    			timeline_fadeOut.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(blockIndicator.opacityProperty(), 0)));
	    		}
	    		// The check comes before advancing so that the block last itself is faded; the
	    		// null test ends the walk if the chain runs out first.
	    		if(tmpIcon == tmpIcon_last) break;
	    		tmpIcon = tmpIcon.getNext();
	    	}while(tmpIcon != null);
    	} else {
    		timeline_fadeOut.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(sourceIcon.opacityProperty(), 0)));
    	}

    	// These handler frames sit at the same 200 ms mark as the fade targets, so removal and
    	// relayout happen as the icons reach full transparency. deselect runs after that, when the
    	// timeline finishes.
    	timeline_fadeOut.getKeyFrames().add(new KeyFrame(Duration.millis(200), event -> WorkSpace.getInstance().removeIcon(sourceIcon)));
    	timeline_fadeOut.getKeyFrames().add(new KeyFrame(Duration.millis(200), event -> IconUtil.relocateIcon()));
    	timeline_fadeOut.setOnFinished(event -> sourceIcon.deselect());
    	timeline_fadeOut.playFromStart();
    	
    }

    /**
     * Makes an icon appear by forcing its opacity to 0 and animating it to 1.0 over 200 ms.
     * Setting 0 first matters because a timeline interpolates from the property's current value.
     */
    public static void fadeInIcon(Icon sourceIcon){
    	Icon tmpIcon = sourceIcon;
    	if(sourceIcon instanceof IconBlockLast)
    		tmpIcon = sourceIcon.getBlockHead();
    	
    	Timeline timeline = new Timeline();
    	if(sourceIcon instanceof IconBlockHead){
	    	do{
	    		tmpIcon.setOpacity(0);
	    		timeline.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.opacityProperty(), 1.0)));
	    		if(tmpIcon == tmpIcon.getBlockLast()) break;
	    		tmpIcon = tmpIcon.getNext();
	    	}while(tmpIcon != null);
    	} else {
    		sourceIcon.setOpacity(0);
    		timeline.getKeyFrames().add(new KeyFrame(Duration.millis(200), new KeyValue(sourceIcon.opacityProperty(), 1.0)));
    	}
    	
    	timeline.playFromStart();
    }

    /**
     * Snaps icons straight back to their stored orgTranslateX/Y with no timeline. A head moves
     * itself and everything up to its block last, walking forward. A block last moves itself and
     * everything back to its block head, walking backward. Any other icon moves alone. The assert
     * only runs when assertions are enabled.
     */
    public static void returnIconToDockWithoutAnimation(Icon sourceIcon){
    	assert sourceIcon.isOnDock;
    	
    	Icon tmpIcon = sourceIcon; 
    	if(sourceIcon instanceof IconBlockHead){
	    	do{
	    		tmpIcon.setTranslateX(tmpIcon.orgTranslateX);	
				tmpIcon.setTranslateY(tmpIcon.orgTranslateY);	
				// Setting tmpIcon to null ends the do-while after the block last has been moved,
				// so both ends of the block are included.
				if(tmpIcon == sourceIcon.getBlockLast()) tmpIcon = null;
				else tmpIcon = tmpIcon.getNext();
	    	}while(tmpIcon != null);
    	} else if(sourceIcon instanceof IconBlockLast){
    		do{
	    		tmpIcon.setTranslateX(tmpIcon.orgTranslateX);	
				tmpIcon.setTranslateY(tmpIcon.orgTranslateY);	
				if(tmpIcon == sourceIcon.getBlockHead()) tmpIcon = null;
				else tmpIcon = tmpIcon.getPrevious();
	    	}while(tmpIcon != null);
    	} else {
	    	sourceIcon.setTranslateX(tmpIcon.orgTranslateX);	
	    	sourceIcon.setTranslateY(tmpIcon.orgTranslateY);
    	}
    	
    }
    
    /**
     * Animates an icon or block back to its org positions over 100 ms, together with the parts
     * drawn alongside it: block indicator, joints and inner icon.
     */
    public static void returnIconWithAnimation(Icon sourceIcon) {
    	Timeline timeline = new Timeline();

   		Icon tmpIcon = null, tmpLastIcon = null;
   		// A block last that is not on the dock stands for its whole block, so the range runs from
   		// its head to it. Otherwise the range starts at sourceIcon and ends at its block last.
   		if(sourceIcon instanceof IconBlockLast && !sourceIcon.isOnDock()){
   			tmpIcon = sourceIcon.getBlockHead();
       		tmpLastIcon = sourceIcon;
   		} else {
   			tmpIcon = sourceIcon;
       		tmpLastIcon = sourceIcon.getBlockLast();
   		}
    	
    	// Only a range starting at a block head is walked; any other icon moves alone, with its
    	// inner icon, in the else branch.
    	if(tmpIcon instanceof IconBlockHead){
	    	do{
	    		timeline.getKeyFrames().add(new KeyFrame(Duration.millis(100), 
	    				new KeyValue(tmpIcon.translateXProperty(), tmpIcon.orgTranslateX),
	    				new KeyValue(tmpIcon.translateYProperty(), tmpIcon.orgTranslateY)));

	    		if(tmpIcon instanceof IconOneWayBlockHead){
	    			IconOneWayBlockHead tmpOneWayBlockHead = (IconOneWayBlockHead)tmpIcon; 
	    			timeline.getKeyFrames().add(new KeyFrame(Duration.millis(100), 
	    				new KeyValue(tmpOneWayBlockHead.blockIndicator.translateXProperty(), tmpOneWayBlockHead.blockIndicator_orgTranslateX),
	    				new KeyValue(tmpOneWayBlockHead.blockIndicator.translateYProperty(), tmpOneWayBlockHead.blockIndicator_orgTranslateY)));
	    		}
	    		// The right joint of sourceIcon's block last is left out of this animation.
	    		if(tmpIcon.jointRight != null && tmpIcon != sourceIcon.getBlockLast()){
	    			timeline.getKeyFrames().add(new KeyFrame(Duration.millis(100), 
	    				new KeyValue(tmpIcon.jointRight.translateXProperty(), tmpIcon.jointRight.orgTranslateX),
	    				new KeyValue(tmpIcon.jointRight.translateYProperty(), tmpIcon.jointRight.orgTranslateY)));
	    		}
	    		if(tmpIcon.jointUpper != null){
	    			timeline.getKeyFrames().add(new KeyFrame(Duration.millis(100), 
		    				new KeyValue(tmpIcon.jointUpper.translateXProperty(), tmpIcon.jointUpper.orgTranslateX),
		    				new KeyValue(tmpIcon.jointUpper.translateYProperty(), tmpIcon.jointUpper.orgTranslateY)));
	    		}
	    		if(tmpIcon.jointLower != null){
	    			timeline.getKeyFrames().add(new KeyFrame(Duration.millis(100), 
		    				new KeyValue(tmpIcon.jointLower.translateXProperty(), tmpIcon.jointLower.orgTranslateX),
		    				new KeyValue(tmpIcon.jointLower.translateYProperty(), tmpIcon.jointLower.orgTranslateY)));
	    		}
	    		if(tmpIcon.getInner() != null){
	    			timeline.getKeyFrames().add(new KeyFrame(Duration.millis(100), 
		    				new KeyValue(tmpIcon.getInner().translateXProperty(), tmpIcon.getInner().orgTranslateX),
		    				new KeyValue(tmpIcon.getInner().translateYProperty(), tmpIcon.getInner().orgTranslateY)));
	    		}
	    		// The walk stops after the range end, jumps from a code block head whose boolValue
	    		// is true straight to its block last, and otherwise takes the next icon.
	    		// relocateIcon and findJoinnableIcon use the same rule, so these walks visit the
	    		// same icons.
	    		if(tmpIcon == tmpLastIcon){
	    			tmpIcon = null;
	    		} else if(tmpIcon instanceof IconCodeBlockHead && tmpIcon.getBoolValue()){
	    			tmpIcon = tmpIcon.getBlockLast();
	    		} else {
	    			tmpIcon = tmpIcon.getNext();
	    		}
	    	}while(tmpIcon != null);
    	} else {
    		timeline.getKeyFrames().add(new KeyFrame(Duration.millis(100), 
	    				new KeyValue(tmpIcon.translateXProperty(), tmpIcon.orgTranslateX),
	    				new KeyValue(tmpIcon.translateYProperty(), tmpIcon.orgTranslateY)));
	    		if(tmpIcon.getInner() != null){
	    			timeline.getKeyFrames().add(new KeyFrame(Duration.millis(100), 
		    				new KeyValue(tmpIcon.getInner().translateXProperty(), tmpIcon.getInner().orgTranslateX),
		    				new KeyValue(tmpIcon.getInner().translateYProperty(), tmpIcon.getInner().orgTranslateY)));
	    		}
    	}

		timeline.playFromStart();
    }
    
    /**
     * The overloads default the duration to 180 ms and the excluded icon to null.
     */
    public static void relocateIcon(){
    	relocateIcon(180);
    }

    public static void relocateIcon(double duration){
    	relocateIcon(duration, null);
    }
    
    public static void relocateIcon(Icon icon){
    	relocateIcon(180, icon);
    }
    
    /**
     * Lays out the whole chain from the WorkSpace root start and animates every icon there. Each
     * icon's target is first stored in orgTranslateX/Y and then used as a keyframe end value.
     * Later icons therefore position themselves from the targets of earlier ones, not from where
     * they currently are, so the walk must visit icons in chain order. The icon passed in keeps
     * its right joint unmoved.
     */
    public static void relocateIcon(double duration, Icon icon){
    	Double totalLength = 0.0, totalHeight = 60.0;
    	// The root start is cast to IconBlockHead, and its block width serves as the width of the
    	// whole program row.
    	IconBlockHead rootStart = (IconBlockHead) WorkSpace.getInstance().getRootStart();
    	totalLength = rootStart.getBlockWidth();
    	
    	// Centres the row horizontally. For the even-grid test below: a totalLength of 330 gives
    	// 360/60*30 = 180, and 180 % 2 = 0, so there is no shift. A totalLength of 300 gives
    	// 5.5*30 = 165, and 165 % 2 = 1, so offset_x drops by 45.
    	Double offset_x = WorkSpace.getInstance().getPrefWidth()/2 - totalLength/2;
    	// shift left when the chain width does not land on the even grid
    	if((totalLength+30)/60*30%2 != 0) offset_x = offset_x - 45;
    	// Centres a 60-high row vertically; with a prefHeight of 600, the row's top lands at 300 -
    	// 30 = 270.
    	Double offset_y = WorkSpace.getInstance().getPrefHeight()/2 - totalHeight/2;

    	Timeline timeline = new Timeline();
    	timeline.getKeyFrames().add( new KeyFrame(Duration.millis(duration),
    			new KeyValue(rootStart.translateXProperty(),offset_x),
    			new KeyValue(rootStart.translateYProperty(),offset_y)
    			));

    	// The root's own target must be stored before the loop, because the icons after it compute
    	// their x and y from the previous icon's orgTranslateX/Y.
    	rootStart.orgTranslateX = offset_x;
    	rootStart.orgTranslateY = offset_y;
    	
    	// A right joint sits at the icon's right edge, 25 px below its top.
    	if(rootStart.jointRight != null) 
    		timeline.getKeyFrames().add( new KeyFrame(Duration.millis(duration),
    				new KeyValue(rootStart.jointRight.translateXProperty(),rootStart.orgTranslateX+rootStart.widthProperty.get()),
    				new KeyValue(rootStart.jointRight.translateYProperty(),rootStart.orgTranslateY+25)
    				));

    	Icon tmpIcon = rootStart.getNext();
    	while(tmpIcon != null) {
    		// rightHandLength is the horizontal hit zone findJoinnableIcon uses for drops after
    		// this icon. It is reset here to width plus spacing and may be widened below for
    		// branch ends.
    		tmpIcon.setRightHandLength(tmpIcon.getIconWidth()+Icon.ICON_SPACE);
    		// The upper branch head is right-aligned with the two-way head and lifted above it by
    		// the height of its lower part plus 60 px. Its previous icon in the chain is the
    		// two-way head.
    		if(tmpIcon instanceof IconUpperBlockHead){
    			IconBlockHead tmpUpperBlockHead = (IconBlockHead) tmpIcon;
    			IconTwoWayBlockHead tmpTwoWayBlockHead = (IconTwoWayBlockHead)tmpUpperBlockHead.getTwoWayBlockHead();
    			tmpUpperBlockHead.orgTranslateX = tmpTwoWayBlockHead.orgTranslateX+tmpTwoWayBlockHead.getIconWidth()-tmpUpperBlockHead.getIconWidth();
    			tmpUpperBlockHead.orgTranslateY = tmpUpperBlockHead.getPrevious().orgTranslateY-tmpUpperBlockHead.getBlockLowerHeight()-30-30;
    		} else if (tmpIcon instanceof IconUpperBlockLast){
    			IconBlockLast tmpUpperBlockLast = (IconBlockLast)tmpIcon;
    			IconBlockHead tmpLowerBlockHead = (IconBlockHead)tmpIcon.getLowerBlockHead();
    			IconTwoWayBlockHead tmpIFBlockHead = (IconTwoWayBlockHead)tmpIcon.getTwoWayBlockHead();
    			if(tmpLowerBlockHead.getBlockWidth() > tmpUpperBlockLast.getBlockWidth()){
	    			tmpUpperBlockLast.orgTranslateX = tmpIFBlockHead.getOrgTranslateX() 
	    					+ tmpIFBlockHead.getIconWidth()-60+tmpLowerBlockHead.getBlockWidth()-60;
	    			tmpUpperBlockLast.getPrevious().setRightHandLength(tmpLowerBlockHead.getBlockWidth()-tmpUpperBlockLast.getBlockWidth()+tmpUpperBlockLast.getPrevious().getIconWidth()+Icon.ICON_SPACE);
    			} else {
	    			tmpUpperBlockLast.orgTranslateX = tmpUpperBlockLast.getPrevious().orgTranslateX+tmpUpperBlockLast.getPrevious().getIconWidth()+Icon.ICON_SPACE;
    			}
    			tmpIcon.orgTranslateY = tmpIcon.getUpperBlockHead().orgTranslateY;
    		} else if (tmpIcon instanceof IconDownerBlockHead) {
    			IconBlockHead tmpLowerBlockHead = (IconBlockHead)tmpIcon;
    			IconBlockHead tmpIFBlockHead = (IconBlockHead)tmpLowerBlockHead.getTwoWayBlockHead();
    			tmpLowerBlockHead.orgTranslateX = tmpIFBlockHead.getUpperBlockHead().getOrgTranslateX();
    			tmpLowerBlockHead.orgTranslateY = tmpIFBlockHead.orgTranslateY+tmpLowerBlockHead.getBlockUpperHeight()+30+30;
    		} else if (tmpIcon instanceof IconDownerBlockLast) {
    			IconBlockLast tmpLowerBlockLast = (IconBlockLast)tmpIcon;
    			IconBlockLast tmpUpperBlockLast = (IconBlockLast)tmpLowerBlockLast.getUpperBlockLast();
    			if(tmpLowerBlockLast.getBlockWidth() < tmpUpperBlockLast.getBlockWidth()){
    				tmpLowerBlockLast.orgTranslateX = tmpUpperBlockLast.getOrgTranslateX();
    				tmpLowerBlockLast.getPrevious().setRightHandLength(tmpUpperBlockLast.getBlockWidth()-tmpLowerBlockLast.getBlockWidth()+tmpIcon.getPrevious().getIconWidth()+Icon.ICON_SPACE);
    			} else {
        			tmpIcon.orgTranslateX = tmpIcon.getPrevious().orgTranslateX+tmpIcon.getPrevious().getIconWidth()+Icon.ICON_SPACE;
    			}
    			tmpIcon.orgTranslateY = tmpIcon.getLowerBlockHead().orgTranslateY;
    		} else if(tmpIcon.isTwoWayBlockLast()){
    			tmpIcon.orgTranslateX = tmpIcon.getPrevious().orgTranslateX;
    			tmpIcon.orgTranslateY = tmpIcon.getBlockHead().orgTranslateY;
			} else if(tmpIcon instanceof IconCodeBlockLast && tmpIcon.getBlockHead().getBoolValue()){
    			tmpIcon.orgTranslateX = tmpIcon.getBlockHead().orgTranslateX + tmpIcon.getBlockHead().getIconWidth() + Icon.ICON_SPACE;
    			tmpIcon.orgTranslateY = tmpIcon.getBlockHead().orgTranslateY;
    		} else {
    			// By default an icon sits next to the previous one and is vertically centred on
    			// it; a previous height of 60 and this height of 40 give an offset of (60 - 40)/2
    			// = 10 px.
    			tmpIcon.orgTranslateX = tmpIcon.getPrevious().orgTranslateX+tmpIcon.getPrevious().getIconWidth()+Icon.ICON_SPACE;
    			tmpIcon.orgTranslateY = tmpIcon.getPrevious().orgTranslateY+(tmpIcon.getPrevious().heightProperty.doubleValue()-tmpIcon.heightProperty.doubleValue())/2;
    		}

    		// Opacity is also driven to 1.0, so any icon below full opacity ends fully visible.
    		timeline.getKeyFrames().add( new KeyFrame(Duration.millis(duration),
        			new KeyValue(tmpIcon.translateXProperty(),tmpIcon.orgTranslateX),
        			new KeyValue(tmpIcon.translateYProperty(),tmpIcon.orgTranslateY),
        			new KeyValue(tmpIcon.opacityProperty(),1.0)
        			));

    		// Plain icons put the right joint at their right edge. BoolOutput and NumOutput are
    		// handled by the two blocks below, which add 10 and 8 px to x when the joint is not in
    		// error.
    		if(tmpIcon.jointRight != null && !(tmpIcon instanceof BoolOutput) && !(tmpIcon instanceof NumOutput) && tmpIcon != icon){
    			timeline.getKeyFrames().add( new KeyFrame(Duration.millis(duration),
            			new KeyValue(tmpIcon.jointRight.translateXProperty(),tmpIcon.orgTranslateX+tmpIcon.widthProperty.get()),
            			new KeyValue(tmpIcon.jointRight.translateYProperty(),tmpIcon.orgTranslateY+25)
            			));
    		}
    		
    		if(tmpIcon.jointRight != null && tmpIcon instanceof BoolOutput && tmpIcon != icon){
    			double offset = 0.0;
    			if(!tmpIcon.jointRight.error) offset = 10.0;

    			timeline.getKeyFrames().add( new KeyFrame(Duration.millis(duration),
            			new KeyValue(tmpIcon.jointRight.translateXProperty(),tmpIcon.orgTranslateX+tmpIcon.widthProperty.get()+offset),
            			new KeyValue(tmpIcon.jointRight.translateYProperty(),tmpIcon.orgTranslateY+25)
            			));
    		}
    		
    		if(tmpIcon.jointRight != null && tmpIcon instanceof NumOutput && tmpIcon != icon){
    			double offset = 0.0;
    			if(!tmpIcon.jointRight.error) offset = 8.0;
    			
    			timeline.getKeyFrames().add( new KeyFrame(Duration.millis(duration),
            			new KeyValue(tmpIcon.jointRight.translateXProperty(),tmpIcon.orgTranslateX+tmpIcon.widthProperty.get()+offset),
            			new KeyValue(tmpIcon.jointRight.translateYProperty(),tmpIcon.orgTranslateY+25)
            			));
    		}
    		
    		// Upper and lower joints share one x: 25 px right of the start of the icon's last 60
    		// px. That is orgX + 25 for a 60-wide icon and orgX + 65 for a 100-wide one. The upper
    		// joint sits just above the icon by its own height; the lower one starts 60 px below
    		// the icon's top.
    		if(tmpIcon.jointUpper != null){
    			timeline.getKeyFrames().add( new KeyFrame(Duration.millis(duration),
        				new KeyValue(tmpIcon.jointUpper.translateXProperty(),tmpIcon.orgTranslateX+(tmpIcon.getIconWidth()-60)+30-5),
        				new KeyValue(tmpIcon.jointUpper.translateYProperty(),tmpIcon.orgTranslateY-tmpIcon.jointUpper.getHeight())
        				));
    		}
    		
    		if(tmpIcon.jointLower != null){
    			timeline.getKeyFrames().add( new KeyFrame(Duration.millis(duration),
        				new KeyValue(tmpIcon.jointLower.translateXProperty(),tmpIcon.orgTranslateX+(tmpIcon.getIconWidth()-60)+30-5),
        				new KeyValue(tmpIcon.jointLower.translateYProperty(),tmpIcon.orgTranslateY+60)
        				));
    		}
    		
    		// The block indicator of a one-way head follows the head's own target position.
    		if(tmpIcon instanceof IconOneWayBlockHead){
    			IconOneWayBlockHead tmpOneWayBlockHead = (IconOneWayBlockHead)tmpIcon;
    			if(tmpOneWayBlockHead.blockIndicator != null){
    				timeline.getKeyFrames().add( new KeyFrame(Duration.millis(duration),
            				new KeyValue(tmpOneWayBlockHead.blockIndicator.translateXProperty(),tmpIcon.orgTranslateX),
            				new KeyValue(tmpOneWayBlockHead.blockIndicator.translateYProperty(),tmpIcon.orgTranslateY)
            				));
    			}
    		}
    		
    		// An inner icon is placed 70 px right of its host, on the same y.
    		if(tmpIcon.getInner() != null){
    			tmpIcon.getInner().orgTranslateX = tmpIcon.getOrgTranslateX()+70;
    			tmpIcon.getInner().orgTranslateY = tmpIcon.getOrgTranslateY()+0;
    			tmpIcon.getInner().removeDropShadow();
    			
            	timeline.getKeyFrames().add( new KeyFrame(Duration.millis(duration),
        				new KeyValue(tmpIcon.getInner().translateXProperty(), tmpIcon.getInner().orgTranslateX),
        				new KeyValue(tmpIcon.getInner().translateYProperty(), tmpIcon.getInner().orgTranslateY)
        				));
    		}
    		
    		// Icons ignore the mouse while they move; the finish handler turns this back off.
    		tmpIcon.setMouseTransparent(true);
    		if(tmpIcon.getInner() != null)
    			tmpIcon.getInner().setMouseTransparent(true);
    		
        	// Same advance rule as in returnIconWithAnimation, so the contents of a collapsed
        	// block are skipped here.
        	if(tmpIcon instanceof IconCodeBlockHead && tmpIcon.getBoolValue()) 
        		tmpIcon = tmpIcon.getBlockLast();
        	else 
        		tmpIcon = tmpIcon.getNext();	
    	}
        
    	timeline.playFromStart();
    	// Registered right after play starts, this handler runs once when the timeline ends. It
    	// walks the same path, redrawing joints at the final positions and making icons and their
    	// inner icons respond to the mouse again. Then it asks the SwitchBoard to refresh its
    	// flash button state.
    	timeline.setOnFinished(event -> {
    		Icon current = rootStart;
    		while(current != null){
    			timeline.stop();
    			// Joints are removed only when at least one exists, then drawn again from the
    			// icon's new position.
    			if(current.jointRight != null || current.jointUpper != null || current.jointLower != null)
    	    		current.removeJoint();
    			current.drawJoint();
    			current.setMouseTransparent(false);
    			
    	   		if(current.getInner() != null){
    	   			// The inner icon is brought to the front so it is drawn over its host.
    	   			current.getInner().toFront();
    				current.getInner().setMouseTransparent(false);
    				current.getInner().removeJoint();
    				current.getInner().drawJoint();
    	   		}
    			
            	if(current instanceof IconCodeBlockHead && current.getBoolValue()) 
            		current = current.getBlockLast();
            	else 
            		current = current.getNext();
    		}
    		SwitchBoard.getInstance().refreshFlashButtonStatus();
    	});
    }
    
    /**
     * Finds where a dragged icon would join, given the drag event. Icon.mousePositionWithinIconX/Y
     * turn the pointer position into the dragged icon's top-left, which is compared with each
     * icon's translate position along the layout path. The result is the icon to insert after, the
     * host of an inner slot, or null. Inner links may change as a side effect.
     */
    public static Icon findJoinnableIcon(MouseEvent event, Icon sourceIcon){
		Icon tmpIcon = WorkSpace.getInstance().getRootStart();
		Icon canndidateIcon = null;
		
		while(tmpIcon != null){
			// The right-join zone needs the dragged top-left to lie right of tmpIcon's x by less
			// than its rightHandLength and within 30 px of its y. Later matches along the chain
			// overwrite earlier ones.
			if((event.getX()-Icon.mousePositionWithinIconX - tmpIcon.getTranslateX()) < tmpIcon.getRightHandLength() &&
					(event.getX()-Icon.mousePositionWithinIconX - tmpIcon.getTranslateX()) > 0 &&
					(tmpIcon.getTranslateY()  -  (event.getY() - Icon.mousePositionWithinIconY)) > -30  &&
					(tmpIcon.getTranslateY()  -  (event.getY() - Icon.mousePositionWithinIconY)) < 30){
				
				if(tmpIcon.isRightJoinnable()){
					// A block last is not offered the icon right before it, and no icon is offered
					// itself.
					if (!(sourceIcon instanceof IconBlockLast && sourceIcon.getPrevious() == tmpIcon)  
							&& tmpIcon != sourceIcon) {canndidateIcon = tmpIcon;
						// If the dragged icon was this candidate's inner icon, that link is
						// cleared here.
						if (canndidateIcon.getInner() == sourceIcon){
							canndidateIcon.setInner(null);
						}
					}
				}
			}
			// Only a NumOutput or BoolOutput that is not also an Input can go into a host
			// accepting that kind of inner icon.
			if((tmpIcon.hasInnerIcon_num()  && sourceIcon instanceof NumOutput && !(sourceIcon instanceof Input)) ||
				(tmpIcon.hasInnerIcon_bool() && sourceIcon instanceof BoolOutput && !(sourceIcon instanceof Input))){
				// The dragged top-left must fall 55 to 80 px right of the host's x and within 5 px
				// of its y. A host at (100, 200) and a top-left at (165, 202) give dx 65 and dy 2,
				// which is a hit.
				if(		(event.getX()-Icon.mousePositionWithinIconX - tmpIcon.getTranslateX()) < 80 &&
						(event.getX()-Icon.mousePositionWithinIconX - tmpIcon.getTranslateX()) > 55 &&
						(event.getY()-Icon.mousePositionWithinIconY - tmpIcon.getTranslateY()) < 5  &&
						(event.getY()-Icon.mousePositionWithinIconY - tmpIcon.getTranslateY()) > -5){
					// If the slot is taken by another icon, the result becomes the dragged icon's
					// outer host, or its previous icon when it has none. Otherwise the dragged
					// icon is set as the inner icon here and the host is returned.
					if(tmpIcon.getInner() != null && tmpIcon.getInner() != sourceIcon){
						if(sourceIcon.getOuter() == null)
							canndidateIcon = sourceIcon.getPrevious();
						else
							canndidateIcon = sourceIcon.getOuter();
					} else {
						tmpIcon.setInner(sourceIcon);	
						canndidateIcon = tmpIcon;
					}
					// An inner-slot hit ends the search at once, so it wins over any right-join
					// match found before it.
					break;
				}
			}
			if(tmpIcon instanceof IconCodeBlockHead && tmpIcon.getBoolValue()) 
        		tmpIcon = tmpIcon.blockLast;
        	else 
        		tmpIcon = tmpIcon.getNext();
		}
		
		if(canndidateIcon == sourceIcon ) canndidateIcon = null;

		// A block cannot be dropped into itself: a candidate from the dragged head up to, but not
		// including, its block last is rejected.
		if(sourceIcon instanceof IconBlockHead && isABCorder(sourceIcon,canndidateIcon,sourceIcon.getBlockLast())){
			canndidateIcon = null;
		}
		
		// The same rule for a two-way last: a candidate from its block head up to, but not
		// including, the last itself is rejected.
		if(sourceIcon instanceof IconTwoWayBlockLast && isABCorder(sourceIcon.getBlockHead(),canndidateIcon,sourceIcon)){
			canndidateIcon = null; 
		}
		
		// Dropping after a collapsed code block head means dropping after its last, past the
		// hidden contents.
		if(canndidateIcon instanceof IconCodeBlockHead && canndidateIcon.getBoolValue()) 
    		canndidateIcon = canndidateIcon.getBlockLast();
		
		return canndidateIcon;
    }

    /**
     * True when iconA is iconB or is reached by walking backwards from iconB, that is, when iconA
     * does not come after iconB in the chain.
     */
    public static boolean isABorder(Icon iconA, Icon iconB){
    	Icon tmpIcon = iconB;
    	while(tmpIcon != null){
    		if(tmpIcon == iconA) return true;
    		tmpIcon = tmpIcon.getPrevious();
    	}
		return false;
	}

    /**
     * True when iconB is met walking forward from iconA before iconC is reached, so the range is
     * iconA inclusive to iconC exclusive. For a chain A, X, C, asking about X gives true and
     * asking about C gives false. If the chain ends first and iconB is not null, the result is
     * false.
     */
    public static boolean isABCorder(Icon iconA, Icon iconB, Icon iconC){
    	Icon tmpIcon = iconA;
    	while(tmpIcon != iconC){
    		if(tmpIcon == iconB) return true;
    		if(tmpIcon == null) return false;
    		tmpIcon = tmpIcon.getNext();
    	}
		return false;
	}    
}
