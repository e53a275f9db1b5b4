/*
 * Keeps the editor's one pannable, zoomable canvas and switches it between a browsing mode and a
 * programming mode. In browsing mode, save files and folders are laid out as banners; in
 * programming mode, a chain of icons is edited. Pan and zoom go through the offsetX, offsetY and
 * myScale properties that the constructor binds to the pane's translate and scale, and drags and
 * wheel or pinch zooms are clamped at window-relative limits. In programming mode the icons form a
 * linked chain from rootStart to rootEnd. Drops end in mouseDragReleasedEventHandler, which
 * splices the chain with IconUtil.join and records an Undo before changing it.
 */
package jp.co.lanlavan.palette;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleFloatProperty;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseDragEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.util.Duration;

import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconBlockHead;
import jp.co.lanlavan.palette.icon.IconBlockLast;
import jp.co.lanlavan.palette.icon.IconCodeBlockHead;
import jp.co.lanlavan.palette.icon.IconCodeBlockLast;
import jp.co.lanlavan.palette.icon.IconForBlockLast;
import jp.co.lanlavan.palette.icon.IconIFBlockLast;
import jp.co.lanlavan.palette.icon.IconOneWayBlockHead;
import jp.co.lanlavan.palette.icon.IconOneWayBlockLast;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconSimpleBlockLast;
import jp.co.lanlavan.palette.icon.IconTwoWayBlockLast;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.icon.IconWhileBlockLast;
import jp.co.lanlavan.palette.robot.Robot;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconIFBlockLastWithSensor;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconInfinitBlockLast;
import jp.co.lanlavan.palette.robot.korobo.icon.basic.IconWhileBlockLastWithSensor;
import jp.co.lanlavan.palette.robot.piece.icon.IconTimerBlockLast;
import jp.co.lanlavan.palette.savedata.Banner;
import jp.co.lanlavan.palette.savedata.FolderBanner;
import jp.co.lanlavan.palette.savedata.IconData;
import jp.co.lanlavan.palette.savedata.InvalidSaveDataException;
import jp.co.lanlavan.palette.savedata.SaveData;
import jp.co.lanlavan.palette.savedata.SaveDataBanner;
import jp.co.lanlavan.palette.savedata.SaveDataComparator;
import jp.co.lanlavan.palette.undo.Undo;
import jp.co.lanlavan.palette.undo.Undo_Add;
import jp.co.lanlavan.palette.undo.Undo_Add_Inner;
import jp.co.lanlavan.palette.undo.Undo_Delete;
import jp.co.lanlavan.palette.undo.Undo_Delete_Inner;
import jp.co.lanlavan.palette.undo.Undo_Move;
import jp.co.lanlavan.palette.undo.Undo_Move_Inner_inner2inner;
import jp.co.lanlavan.palette.undo.Undo_Move_Inner_inner2normal;
import jp.co.lanlavan.palette.undo.Undo_Move_Inner_normal2inner;
import jp.co.lanlavan.palette.util.CommandExecuter;
import jp.co.lanlavan.palette.util.OS;
import jp.co.lanlavan.palette.util.OS_detecter;

/**
 * Pane holding the cross-section backdrop, the banners or the icon chain, plus the mode, undo
 * stack and pan/zoom state that the rest of the editor reaches through getInstance.
 */
public class WorkSpace extends Pane{
	
	/**
	 * Starts as NOT_SELECTED. gotoBrowsingMode and the gotoProgramingMode overloads move it to
	 * BROWSING or PROGRAMING, and each checks the current mode and skips the switch when it is
	 * already the target one.
	 */
	enum Mode {
		PROGRAMING,
		BROWSING,
		NOT_SELECTED
	}
	
	/**
	 * Bounds for myScale used by both the wheel and the pinch handlers. With the wheel step of
	 * 1.2, reaching the maximum from 1.0 takes eight steps (1.2^8 is about 4.3, clamped to 4.0).
	 */
	private static final double MAX_SCALE = 4.0d;
    private static final double MIN_SCALE = .3d;
	
	/**
	 * Created when the class is loaded, so the constructor's disk reads in loadSaveData and
	 * loadBanner happen on first use of WorkSpace.
	 */
	private static WorkSpace singleton = new WorkSpace();
	
	private Pane root;
    private Mode mode = Mode.NOT_SELECTED;
    private Robot currentTarget;
    private SaveData currentEditingsaveData;
    private List<SaveData> saveDataList;
    private Path savedataRootPath;
    private List<Undo> undoList;
    /**
     * Non-null while an icon is being dragged, and cleared here on drag release; while it is set,
     * the scroll and zoom handlers return without zooming.
     */
    public MouseEvent beingDragged;
    
    private List<Banner> bannerList;
    /**
     * Zoom factor bound to scaleX and scaleY in the constructor; change it through setScale, since
     * the bound scale properties cannot be set directly.
     */
    private DoubleProperty myScale ;
    /**
     * Pan offsets bound to translateX and translateY. All panning, centering and clamping writes
     * these, because setting a bound translate property directly throws.
     */
    DoubleProperty offsetX;
	DoubleProperty offsetY;
	/**
	 * Translate and scene position captured on mouse press, so a drag moves the canvas by the
	 * pointer's scene distance from that press.
	 */
	private double orgTranslateX;
	private double orgTranslateY;
	private double orgSceneX;
	private double orgSceneY;
	
    public SimpleFloatProperty flashPercent = new SimpleFloatProperty();
	
	/**
	 * Ends of the icon chain in programming mode. hideAllIcon, clearAllIcon and the fade timelines
	 * start at rootStart and follow getNext until null, and clearAllIcon sets both back to null.
	 */
	private Icon rootStart;
	private Icon rootEnd;
	private Icon selectedIcon;
	
	/**
	 * Built lazily by getTimeline_centering and then reused, so each call plays the same 50 ms
	 * animation of both offsets back to 0.
	 */
	private Timeline timeline_centering;
	
	private CrossSection crossSection;
	
	public static WorkSpace getInstance(){
		return singleton;
	}
	
	public void setRoot(Pane root){
		this.root=root;
	}
	public Pane getRoot() {
		return root;
	}
	
	public List<SaveData> getSaveDataList() {
		return saveDataList;
	}

	public void setSaveDataList(List<SaveData> saveDataList) {
		this.saveDataList = saveDataList;
	}

	public List<Banner> getSaveDataBannerList() {
		return bannerList;
	}

	public void setSaveDataBannerList(List<Banner> saveDataBannerList) {
		this.bannerList = saveDataBannerList;
	}
	
	public void setSelectedIcon(Icon icon){
		selectedIcon = icon;
	}
	
	public Icon getSelectedIcon(){
		return selectedIcon;
	}
	
	/**
	 * Order matters here: loadSaveData fills saveDataList before loadBanner makes one banner per
	 * entry, and both lists must exist before those calls. The size taken from the cross section
	 * replaces the earlier preferred size, while min and max stay at 9030 by 5070.
	 */
	private WorkSpace() {
		flashPercent.set(0.0f);
		
		setMinSize(9030, 5070);
		setPrefSize(9030, 5070);
		setMaxSize(9030, 5070);
		
		crossSection = new CrossSection();
		getChildren().add(crossSection);
		
		setPrefSize(crossSection.getPrefWidth(), crossSection.getPrefHeight());
		undoList = new ArrayList<Undo>();
		saveDataList = new ArrayList<SaveData>();
		loadSaveData();
		bannerList = new ArrayList<Banner>();
		loadBanner();

		offsetX = new SimpleDoubleProperty(0.0D);
        offsetY = new SimpleDoubleProperty(0.0D);
        translateXProperty().bind(offsetX);
        translateYProperty().bind(offsetY);
		
		this.myScale = new SimpleDoubleProperty(1.0D);
		this.scaleXProperty().bind(myScale);
		this.scaleYProperty().bind(myScale);
		
		// Consumed so the press does not reach the nodes beneath; the captured values feed the
		// drag handler below.
		setOnMousePressed(event -> {
			event.consume();
			
			orgSceneX = event.getSceneX();
			orgSceneY = event.getSceneY();
			orgTranslateX = ((Pane)(event.getSource())).getTranslateX();
			orgTranslateY = ((Pane)(event.getSource())).getTranslateY();
		});
		
		// On release the canvas slides to the clamped offsets computed by
		// avoidCrossBoaderWithAnimation.
		setOnMouseReleased(event -> {
			avoidCrossBoaderWithAnimation();
		});
		
		// Any click first drops the current selection. A primary double click in programming mode
		// relocates the icons and recenters; in browsing mode it recenters with a 200 ms animation
		// and lays the banners out again for the current scale.
		setOnMouseClicked(event -> {
			event.consume();
			if(selectedIcon != null){selectedIcon.deselect();}
			if( event.getButton().equals(MouseButton.PRIMARY)){
				if( (event.getClickCount() == 2) ){
					if(mode == Mode.PROGRAMING){
						IconUtil.relocateIcon();
						centeringWithAnimation();
					}
					else if(mode == Mode.BROWSING){
						// This local timeline shadows the cached field, so the browsing double
						// click centers over 200 ms instead of the 50 ms of getTimeline_centering.
						Timeline timeline_centering = new Timeline();
						timeline_centering = new Timeline();
						timeline_centering.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue(offsetX, 0)) );
						timeline_centering.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue(offsetY, 0)) );
						timeline_centering.setOnFinished( e2 -> {
							
						});
						locateSaveDataBannerWithAnimation();
						
						timeline_centering.play();
					}
				}
			}
		});
		
		// Example: pressed at scene x 100 with translate 0 and dragged to x 160, offsetX becomes 0
		// + (160 - 100) = 60. The drag itself is not clamped; only the release is.
		setOnMouseDragged(event -> {
			event.consume();
			offsetX.set(orgTranslateX + (event.getSceneX() - orgSceneX));
			offsetY.set(orgTranslateY + (event.getSceneY() - orgSceneY));
		});
		
		setOnScroll(event -> {
			event.consume();
			
			// Zooming while an icon is dragged is ignored.
			if(beingDragged != null){return;}
			// scrolling is disabled until finger is left from the screen.
	        if ((event.getTouchCount() == 0) && !event.isInertia()) {
	           // Only a wheel or trackpad scroll with no touches and no inertia reaches here. Each
	           // event multiplies or divides the scale by this step.
	           double delta = 1.2d;
	        	double scale = getScale();
	        	double oldScale = scale;
	        	
	        	// Example: at scale 1.0 a downward scroll (negative deltaY) gives 1/1.2, about
	        	// 0.833, and an upward one gives 1.2.
	        	if (event.getDeltaY() < 0){scale /= delta;}
	        	else {scale *= delta;}
	        	
	        	scale = clamp( scale, MIN_SCALE, MAX_SCALE);
	        	// f is the relative change after clamping. At a limit, for example 4.0 scrolled up
	        	// to 4.8 and clamped back to 4.0, f is 0 and the pivot step below moves nothing.
	        	double f = (scale / oldScale)-1;
	        	// Pointer distance from the pane's on-screen center. The pane scales about its
	        	// center, so shifting the offset by f times this distance keeps the point under
	        	// the pointer in place. Example: f = 0.2 and dx = 100 move offsetX by -20.
	        	double dx = (event.getSceneX() - (getBoundsInParent().getWidth()/2 + getBoundsInParent().getMinX()));
	        	double dy = (event.getSceneY() - (getBoundsInParent().getHeight()/2 + getBoundsInParent().getMinY()));
	        	
	        	setScale(scale);
	        	
	        	setPivot(f*dx, f*dy);
				// Zooming out can push the translate past the limits, so the offsets are clamped
				// right away, without animation.
				avoidCrossBoader();
	        }
		});
		
		setOnZoom(event -> {
            event.consume();
            
            if(beingDragged != null){return;}
           
            // Pinch zoom multiplies the current scale by the gesture factor and clamps it to the
            // same range as the wheel.
            double scale = getScaleX() * event.getZoomFactor();
            scale = clamp(scale, MIN_SCALE, MAX_SCALE);
            
            setScale(scale);
            
            double oldScale = scale;
            double f = (scale / oldScale)-1;
        	double dx = (event.getSceneX() - (getBoundsInParent().getWidth()/2 + getBoundsInParent().getMinX()));
        	double dy = (event.getSceneY() - (getBoundsInParent().getHeight()/2 + getBoundsInParent().getMinY()));
        	
        	setPivot(f*dx, f*dy);
			avoidCrossBoader();
        });
		
		setOnZoomFinished(event -> {
           
        });
		
		// Icons dropped onto the canvas end their full press-drag-release gesture here.
		setOnMouseDragReleased( event -> {
			mouseDragReleasedEventHandler(event);
		});
	}
	
	public Mode getMode(){
		return mode;
	}
	
	/**
	 * Creates the canvas icons for a dock icon dropped at the event position and returns their
	 * head and last. For block types IconUtil builds the whole block, and each part is placed at
	 * the drop point minus the grab offset inside the dragged icon; for IF blocks this includes
	 * the upper and lower inner heads and lasts. Any other type is copied once, and the copy is
	 * both head and last. The caller joins the returned pair into the chain.
	 */
	private IconPair addIcon(Icon sourceIcon, MouseEvent event){
		IconPair result = new IconPair();
		// Each test names the dock icon's last-part class; for the block branches, the parts added
		// to the pane are those IconUtil.createIconList collects starting from the head.
		if( sourceIcon instanceof IconIFBlockLast){
			result = IconUtil.createIFBlock();
			result.getHead().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
			result.getHead().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
			result.getHead().getUpperBlockHead().setTranslateX( (event.getX()) - Icon.mousePositionWithinIconX );
			result.getHead().getUpperBlockHead().setTranslateY( (event.getY()) - Icon.mousePositionWithinIconY );
			result.getHead().getLowerBlockHead().setTranslateX( (event.getX()) - Icon.mousePositionWithinIconX );
			result.getHead().getLowerBlockHead().setTranslateY( (event.getY()) - Icon.mousePositionWithinIconY );
            
			result.getLast().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
			result.getLast().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
			result.getLast().getUpperBlockLast().setTranslateX( (event.getX()) - Icon.mousePositionWithinIconX );
			result.getLast().getUpperBlockLast().setTranslateY( (event.getY()) - Icon.mousePositionWithinIconY );
			result.getLast().getDownerBlockLast().setTranslateX( (event.getX()) - Icon.mousePositionWithinIconX );
			result.getLast().getDownerBlockLast().setTranslateY( (event.getY()) - Icon.mousePositionWithinIconY );
            
			// Adds every icon that createIconList gathers from the head, so the nested branch
			// parts are on the pane too.
			getChildren().addAll( IconUtil.createIconList(result.getHead()) );
        } 
		else if( sourceIcon instanceof IconIFBlockLastWithSensor){
        	result = IconUtil.createIFBlockWithSensor();
            result.getHead().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getHead().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            result.getHead().getUpperBlockHead().setTranslateX( (event.getX()) - Icon.mousePositionWithinIconX );
            result.getHead().getUpperBlockHead().setTranslateY( (event.getY()) - Icon.mousePositionWithinIconY );
            result.getHead().getLowerBlockHead().setTranslateX( (event.getX()) - Icon.mousePositionWithinIconX );
            result.getHead().getLowerBlockHead().setTranslateY( (event.getY()) - Icon.mousePositionWithinIconY );
               
            result.getLast().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getLast().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            result.getLast().getUpperBlockLast().setTranslateX( (event.getX()) - Icon.mousePositionWithinIconX );
            result.getLast().getUpperBlockLast().setTranslateY( (event.getY()) - Icon.mousePositionWithinIconY );
            result.getLast().getDownerBlockLast().setTranslateX( (event.getX()) - Icon.mousePositionWithinIconX );
            result.getLast().getDownerBlockLast().setTranslateY( (event.getY()) - Icon.mousePositionWithinIconY );
               
            getChildren().addAll( IconUtil.createIconList(result.getHead()) );
        } 
        else if(sourceIcon instanceof IconSimpleBlockLast){
            result = IconUtil.createSimpleBlock();
            result.getHead().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getHead().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            result.getLast().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getLast().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            getChildren().addAll( IconUtil.createIconList(result.getHead()) );
        }
		else if(sourceIcon instanceof IconTimerBlockLast){
            result = IconUtil.createTimerBlock();
            result.getHead().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getHead().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            result.getLast().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getLast().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            getChildren().addAll( IconUtil.createIconList(result.getHead()) );
        }
        
		
		else if(sourceIcon instanceof IconForBlockLast){
            result = IconUtil.createForBlock();
            result.getHead().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getHead().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            result.getLast().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getLast().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            getChildren().addAll( IconUtil.createIconList(result.getHead()) );
        }
        
        else if(sourceIcon instanceof IconWhileBlockLast){
            result = IconUtil.createWhileBlock();
            result.getHead().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getHead().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            result.getLast().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getLast().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            getChildren().addAll( IconUtil.createIconList(result.getHead()) );
        }
        
        // Korobo Custom Block
        else if(sourceIcon instanceof IconWhileBlockLastWithSensor){
        	result = IconUtil.createWhileBlockWithSensor();
            result.getHead().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getHead().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            result.getLast().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getLast().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            getChildren().addAll( IconUtil.createIconList(result.getHead()) );
        }
        else if(sourceIcon instanceof IconInfinitBlockLast){
            result = IconUtil.createInfinitBlock();
            result.getHead().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getHead().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            result.getLast().setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            result.getLast().setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            getChildren().addAll( IconUtil.createIconList(result.getHead()) );
        }
		
		else{
            // Normal Icon
            Icon icon_new = sourceIcon.getCopy();
            
            // Example: dropped at pane x 500 after the icon was grabbed 20 px from its left, the
            // copy's translateX is 480.
            icon_new.setTranslateX(event.getX() - Icon.mousePositionWithinIconX);
            icon_new.setTranslateY(event.getY() - Icon.mousePositionWithinIconY);
            
            result.setHead(icon_new);
            result.setLast(icon_new);
            
            getChildren().add(icon_new);
		}
		
		return result;
	}
	
	
	/**
	 * If the scaled pane is wider than the window, translateX is limited to plus or minus (scaled
	 * width - window width)/2. Example: width 9030 at scale 1 in a 1280-wide window allows offsets
	 * from -3875 to 3875. When the scaled pane fits in the window, that axis is left as it is.
	 * Height is handled the same way.
	 */
	private void avoidCrossBoader(){
        //Avoid cross boader 
		if(getWidth()*getScale() > getScene().getWindow().getWidth()){
			if(getTranslateX() > ( (getWidth()*getScale()) - getScene().getWindow().getWidth())/2){
				offsetX.set( ( (getWidth()*getScale()) - getScene().getWindow().getWidth() )/2 );
			}
			else if(getTranslateX() < (getScene().getWindow().getWidth() - (getWidth()*getScale()))/2 ){
				offsetX.set( (getScene().getWindow().getWidth() - (getWidth()*getScale()))/2 );
			}
		}
		if(getHeight()*getScale() > getScene().getWindow().getHeight()){
			if(getTranslateY() > ( (getHeight()*getScale()) - getScene().getWindow().getHeight())/2){
				offsetY.set( ( (getHeight()*getScale()) - getScene().getWindow().getHeight() )/2 );
			}
			else if(getTranslateY() < (getScene().getWindow().getHeight() - (getHeight()*getScale()))/2 ){
				offsetY.set( (getScene().getWindow().getHeight() - (getHeight()*getScale()))/2 );
			}
		}
	}

	/**
	 * Computes the same limits as avoidCrossBoader but animates to them over 50 ms. Unlike that
	 * method, an axis on which the scaled pane fits in the window gets target 0, so that axis is
	 * recentered.
	 */
	private void avoidCrossBoaderWithAnimation() {
		double offsetClampedX = 0;
		double offsetClampedY = 0;
		//Avoid cross boader 
		if(getWidth()*getScale() > getScene().getWindow().getWidth()){
			if(getTranslateX() > ( (getWidth()*getScale()) - getScene().getWindow().getWidth())/2){
				offsetClampedX = ( (getWidth()*getScale()) - getScene().getWindow().getWidth() )/2;
			}
			else if(getTranslateX() < (getScene().getWindow().getWidth() - (getWidth()*getScale()))/2 ){
				offsetClampedX = (getScene().getWindow().getWidth() - (getWidth()*getScale()))/2 ;
			}
			else{
				offsetClampedX = offsetX.doubleValue();
			}
		}
		if(getHeight()*getScale() > getScene().getWindow().getHeight()){
			if(getTranslateY() > ( (getHeight()*getScale()) - getScene().getWindow().getHeight())/2){
				offsetClampedY = ( (getHeight()*getScale()) - getScene().getWindow().getHeight() )/2;
			}
			else if(getTranslateY() < (getScene().getWindow().getHeight() - (getHeight()*getScale()))/2 ){
				offsetClampedY = (getScene().getWindow().getHeight() - (getHeight()*getScale()))/2;
			}
			else{
				offsetClampedY = offsetY.doubleValue();
			}
		} 
		
		// No timeline is started when both offsets already sit at their targets.
		if( offsetX.doubleValue() != offsetClampedX || offsetY.doubleValue() != offsetClampedY ){
			Timeline timeLine = new Timeline();
			timeLine.getKeyFrames().add( new KeyFrame(Duration.millis(50), new KeyValue(offsetX, offsetClampedX)));
			timeLine.getKeyFrames().add( new KeyFrame(Duration.millis(50), new KeyValue(offsetY, offsetClampedY)));
			timeLine.play();
		}
	}
	
	/**
	 * Jumps straight to the centered position; centeringWithAnimation reaches the same place over
	 * 50 ms.
	 */
	protected void centering(){
		offsetX.set(0);
		offsetY.set(0);
	}
	
	protected void centeringWithAnimation(){
		getTimeline_centering().play();
	}
	
	/**
	 * Uses Double.compare, which orders NaN above every value, so a NaN input returns max.
	 * Example: clamp(5.0, 0.3, 4.0) returns 4.0.
	 */
	double clamp( double value, double min, double max ) {
		if (Double.compare(value, min) < 0)
            return min;
		if (Double.compare(value, max) > 0)
            return max;
        
		return value;
	}
	
	/**
	 * Walks the chain from rootStart, removing each icon's joint, its inner icon and the icon
	 * itself. getNext is read after the icon leaves the pane, so the links must stay intact during
	 * the walk. Both roots are null afterwards.
	 */
	protected void clearAllIcon(){
		Icon tmpIcon = rootStart;
		while(tmpIcon != null){
			tmpIcon.removeJoint();
			if(tmpIcon.getInner() != null){
				getChildren().remove(tmpIcon.getInner());
			}
			getChildren().remove(tmpIcon);
			tmpIcon = tmpIcon.getNext();
		}
		rootStart = null;
		rootEnd = null;
	}
	
	/**
	 * Places a copy of innerSource at the drop point and links it to outer in both directions.
	 * innerSource itself gets its outer cleared.
	 */
	public Icon createAddInnerIcon(MouseEvent event, Icon outer, Icon innerSource){
		Icon icon_new = innerSource.getCopy();
		innerSource.setOuter(null);
		icon_new.setTranslateX( event.getX() - Icon.mousePositionWithinIconX);
		icon_new.setTranslateY( event.getY() - Icon.mousePositionWithinIconY);
		outer.setInner(icon_new);
		icon_new.setOuter(outer);
		
		getChildren().add(icon_new);
		return icon_new;
	}
	
	
	public SaveData getCurrentEditingsaveData() {
		return currentEditingsaveData;
	}

	public Robot getCurrentTarget() {
		return currentTarget;
	}
	
	public Icon getRootStart(){
		return rootStart;
	}
	
	public double getScale(){
		return myScale.get();
	}
	
	/**
	 * Returns the cached centering timeline; the first call builds it with one 50 ms keyframe per
	 * offset, each targeting 0.
	 */
	Timeline getTimeline_centering(){
		if(timeline_centering == null){
			timeline_centering = new Timeline();
			timeline_centering.getKeyFrames().add( new KeyFrame(Duration.millis(50), new KeyValue(offsetX, 0)) );
			timeline_centering.getKeyFrames().add( new KeyFrame(Duration.millis(50), new KeyValue(offsetY, 0)) );
		}
		return timeline_centering;
	}
	
	/**
	 * Builds a fresh 200 ms timeline that raises to 1 the opacity of each chain icon, its inner
	 * icon and its right joint. Only icons reachable by getNext from rootStart are included.
	 */
	Timeline getTimeline_fadeinAllIcon(){
		Timeline timeline_fadeinAllIcon = new Timeline();
		Icon tmpIcon = rootStart;
		while(tmpIcon != null){
			timeline_fadeinAllIcon.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.opacityProperty(), 1) ) );
			if(tmpIcon.getInner() != null){
				timeline_fadeinAllIcon.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.getInner().opacityProperty(), 1) ) );
			}
			if(tmpIcon.jointRight != null){
				timeline_fadeinAllIcon.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.jointRight.opacityProperty(), 1) ) );
			}
			tmpIcon = tmpIcon.getNext();
		}
		return timeline_fadeinAllIcon;
	}
	
	/**
	 * Like the fade-in but to opacity 0, and it also covers the upper and lower joints and, for
	 * one-way block heads, the block indicator.
	 */
	Timeline getTimeline_fadeoutAllIcon(){
		Timeline timeline_fadeoutAllIcon = new Timeline();
		Icon tmpIcon = rootStart;
		while(tmpIcon != null){
			timeline_fadeoutAllIcon.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.opacityProperty(), 0) ) );
			if(tmpIcon.getInner() != null){
				timeline_fadeoutAllIcon.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.getInner().opacityProperty(), 0) ) );
			}
			if(tmpIcon.jointRight != null){
				timeline_fadeoutAllIcon.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.jointRight.opacityProperty(), 0) ) );
			}
			if(tmpIcon.jointUpper != null){
				timeline_fadeoutAllIcon.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.jointUpper.opacityProperty(), 0) ) );
			}
			if(tmpIcon.jointLower != null){
				timeline_fadeoutAllIcon.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue(tmpIcon.jointLower.opacityProperty(), 0) ) );
			}
			if(tmpIcon instanceof IconOneWayBlockHead){
				timeline_fadeoutAllIcon.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue( ((IconOneWayBlockHead) tmpIcon).blockIndicator.opacityProperty(), 0) ) );
			}
			tmpIcon = tmpIcon.getNext();
		}
		return timeline_fadeoutAllIcon;
	}
	
	/**
	 * A new 200 ms timeline animating myScale back to 1.
	 */
	Timeline getTimeline_restoreNomalScale(){
		Timeline timeline_restoreNomalScale;
		timeline_restoreNomalScale = new Timeline();
		timeline_restoreNomalScale.getKeyFrames().add( new KeyFrame(Duration.millis(200), new KeyValue(myScale, 1) ) );
		return timeline_restoreNomalScale;
	}
	
	/**
	 * Gathers the keyframes of the centering, scale-reset, icon fade-out and browsing-switchboard
	 * timelines into one timeline so they run together. The icons are removed and the banners
	 * reloaded only when it finishes, after they have faded. Undo history and selection are
	 * dropped, and the switchboard stops its USB detection.
	 */
	protected void gotoBrowsingMode(){
		if(mode == Mode.BROWSING){ return; }
		this.currentTarget = null;
		selectedIcon       = null;
		this.mode          = Mode.BROWSING;
		clearUndo();

		Timeline timeline = new Timeline();
		timeline.getKeyFrames().addAll( getTimeline_centering().getKeyFrames() );
		timeline.getKeyFrames().addAll( getTimeline_restoreNomalScale().getKeyFrames() );
		timeline.getKeyFrames().addAll( getTimeline_fadeoutAllIcon().getKeyFrames());
		timeline.getKeyFrames().addAll( SwitchBoard4Brawsingmode.getInstance().getTimeline_show().getKeyFrames() );
		timeline.setOnFinished(event -> {
			clearAllIcon();
			relocateBanner();
		});
		
		timeline.play();
		
		SwitchBoard.getInstance().getTimeline_hide().play();
		Dock.getInstance().getTimeline_hide().play();
		SwitchBoard.getInstance().stopUSBDetection();
	}
	
	/**
	 * Instant switch: the offsets and scale are reset directly, and the panels move to their
	 * hidden positions without timelines. Unlike gotoBrowsingMode, it does not clear undo, the
	 * selection or the icons.
	 */
	protected void gotoBrowsingModeWithoutAnimation(){
		if(mode == Mode.BROWSING){ return; }
		this.currentTarget = null;
		this.mode          = Mode.BROWSING;
		
		centering();
		setScale(1);
		
		SwitchBoard.getInstance().translate2HiddenPosition();
		Dock.getInstance().translate2HiddenPosition();
		SwitchBoard.getInstance().stopUSBDetection();
	}
	
	/**
	 * Banners are removed before the robot's root pair is put on the pane. hideAllIcon sets every
	 * chain icon to opacity 0 first, so the following fade-in starts from invisible.
	 */
	public void gotoProgramingMode(Robot robot){
		if(mode == Mode.PROGRAMING){ return; }
		
		getChildren().removeAll( WorkSpace.getInstance().getSaveDataBannerList() );
		this.currentTarget = robot;
		currentTarget.switchboadModification();
		this.mode = Mode.PROGRAMING;
		
		currentTarget.setIconsOnDock(Dock.getInstance());
		setRootIconPair(robot.getRootIconPair());
		hideAllIcon();
		getTimeline_fadeinAllIcon().play();
		SwitchBoard.getInstance().getTimeline_show().play();
		Dock.getInstance().getTimeline_show().play();
		SwitchBoard.getInstance().startUSBDetection();
		SwitchBoard4Brawsingmode.getInstance().getTimeline_hide().play();
		centering();
	}
	
	/**
	 * Restores a saved program. The robot class named in the save data is created reflectively,
	 * and an empty icon list falls back to gotoProgramingMode(Robot). Otherwise every icon is
	 * built in a first pass and linked in a second, so each stored UUID reference can be resolved
	 * against icons that already exist.
	 */
	public void gotoProgramingMode(final SaveData saveData){
		try {
			// The target class needs an accessible no-argument constructor, which newInstance
			// calls.
			this.currentTarget = (Robot)Class.forName(saveData.getTarget()).newInstance();
		} catch (InstantiationException | IllegalAccessException | ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		
		final List<IconData> iconList=saveData.getIconDataList();
		
		if(mode == Mode.PROGRAMING){ return; }
		
		WorkSpace.getInstance().getChildren().removeAll( WorkSpace.getInstance().getSaveDataBannerList() );
		currentEditingsaveData = saveData;
		
		// The mode has not been set yet, so the delegated call passes its own PROGRAMING check.
		if( saveData.getIconDataList().size() == 0 ){
			gotoProgramingMode(currentTarget);
			return;
		}
	
		this.mode = Mode.PROGRAMING;
		
		// Create the icons with their saved UUIDs
		final List<Icon> tmpIconList = new ArrayList<Icon>();
		
		for(final IconData iconData : iconList){
			Icon tmpIcon=null;
			
			try {
				// Each icon class is expected to declare a static build(UUID) method; invoking it
				// with a null receiver runs it as static. The saved UUID is handed to the icon so
				// references in other entries can find it.
				final Method build =Class.forName( iconData.getClassName()).getMethod("build", UUID.class);
				tmpIcon = (Icon)build.invoke(null, iconData.getUUID());
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			// tmpIconList keeps the same order as iconList, which the second pass relies on
			// through currentIndex.
			tmpIconList.add(tmpIcon);
		}
	
		// Restore the links between the icons and their values
		int currentIndex=0;
		for(final IconData iconData : iconList){
			
			Icon tmpIcon = tmpIconList.get(currentIndex);
			
			// For next, previous, block head/last and outer/inner, the icon found by UUID gets the
			// back link to this icon. For example, if this entry's next is B, B's previous becomes
			// this icon. Each link is thus set from the entry at its other end, provided both
			// entries record it.
			if(iconData.getNext() != null){
				tmpIconList.stream()
					.filter( t -> t.getUUID() == iconData.getNext() )
					.forEach( t -> t.setPrevious(tmpIcon) );
			}
			if(iconData.getPrevious() != null){
				tmpIconList.stream()
					.filter( t -> t.getUUID() == iconData.getPrevious() )
					.forEach( t -> t.setNext(tmpIcon) );
			}
			if(iconData.getBlockHead() != null){
				tmpIconList.stream()
					.filter( t -> t.getUUID() == iconData.getBlockHead() )
					.forEach( t -> t.setBlockLast(tmpIcon) );
			}
			if(iconData.getBlockLast() != null){
				tmpIconList.stream()
					.filter(t -> t.getUUID() == iconData.getBlockLast() )
					.forEach( t -> t.setBlockHead(tmpIcon) );
			}
			// The two-way and upper/downer references are set on this icon itself, pointing at the
			// icon found.
			if(iconData.getTwoWayBlockHead() != null){
				tmpIconList.stream()
					.filter( t -> t.getUUID() == iconData.getTwoWayBlockHead() )
					.forEach( t -> tmpIcon.setTwoWayBlockHead(t) );
			}
			if(iconData.getTwoWayBlockLast() != null){
				tmpIconList.stream()
					.filter( t -> t.getUUID() == iconData.getTwoWayBlockLast() )
					.forEach( t -> tmpIcon.setTwoWayBlockLast(t) );
			}
			if(iconData.getUpperBlockHead() != null){
				tmpIconList.stream()
					.filter( t -> t.getUUID() == iconData.getUpperBlockHead() )
					.forEach( t -> tmpIcon.setUpperBlockHead(t) );
			}
			if(iconData.getUpperBlockLast() != null){
				tmpIconList.stream()
					.filter( t -> t.getUUID() == iconData.getUpperBlockLast() )
					.forEach( t -> tmpIcon.setUpperBlockLast(t) );
			}
			if(iconData.getDownerBlockHead() != null){
				tmpIconList.stream()
					.filter( t -> t.getUUID() == iconData.getDownerBlockHead() )
					.forEach( t -> tmpIcon.setDownerBlockHead(t) );
			}
			if(iconData.getDownerBlockLast() != null){
				tmpIconList.stream()
					.filter( t -> t.getUUID() == iconData.getDownerBlockLast() )
					.forEach( t -> tmpIcon.setDownerBlockLast(t) );
			}
			if(iconData.getOuter() != null){
				tmpIconList.stream()
					.filter( t -> t.getUUID() == iconData.getOuter() )
					.forEach( t -> t.setInner(tmpIcon) );
			}
			if(iconData.getInner() != null){
				tmpIconList.stream()
					.filter( t -> t.getUUID() == iconData.getInner() )
					.forEach( t -> t.setOuter(tmpIcon) );
			}
			
			// Stored values are copied onto the icon once its links are set.
			tmpIcon.setIntValue( iconData.getIntValue() );
			tmpIcon.setBoolValue( iconData.getBoolValue() );
			tmpIcon.setStringValue( iconData.getStringValue() );
			tmpIcon.setDoubleValue( iconData.getDoubleValue() );
			tmpIcon.setbyteArray( iconData.getByteArray() );
			
			currentIndex++;
		}
        
        assert ( tmpIconList.size() != 0 ) : ("tmpIconlist.size() : "+tmpIconList.size());
        getInstance().getChildren().addAll( tmpIconList );
        
        // The first saved icon becomes rootStart and the last becomes rootEnd, so the saved order
        // must begin with the start icon and end with the end icon.
        rootStart = tmpIconList.get(0);
        rootEnd   = tmpIconList.get(tmpIconList.size()-1);
        
		hideAllIcon();
		
		currentTarget.setIconsOnDock(Dock.getInstance());
		
		Icon tmpIcon = tmpIconList.get(0);
		// For each code block head whose bool value is true, the icons between the head and its
		// last are removed from the pane with their inner icons and unjoined. The icons keep their
		// next links, so the walk can still step through them.
		while(tmpIcon != null){
			
			if(( tmpIcon instanceof IconCodeBlockHead) & tmpIcon.getBoolValue()){
				
				// The block's last is read before the walk moves past the head; the inner loop
				// stops on reaching it.
				Icon tmpLastIcon = tmpIcon.getBlockLast();
				
				tmpIcon = tmpIcon.getNext();
				while(tmpIcon != tmpLastIcon){
					
					getInstance().getChildren().remove(tmpIcon);
					tmpIcon.removeJoint();
					if(tmpIcon.getInner() != null){
						getInstance().getChildren().remove(tmpIcon.getInner());
					}
					tmpIcon = tmpIcon.getNext();
				}
			}
			tmpIcon = tmpIcon.getNext();
		}
		
		// Lays the icons out at scale 1.0 before the fade-in and the centering.
		IconUtil.relocateIcon(1.0d);
		currentTarget.switchboadModification();
		
		getTimeline_fadeinAllIcon().play();
		SwitchBoard.getInstance().getTimeline_show().play();
		Dock.getInstance().getTimeline_show().play();
		SwitchBoard.getInstance().startUSBDetection();
		SwitchBoard4Brawsingmode.getInstance().getTimeline_hide().play();
		centering();
	}
	
	/**
	 * Sets opacity 0 on each chain icon, its inner icon and its right joint, the same set that
	 * getTimeline_fadeinAllIcon raises back to 1.
	 */
	protected void hideAllIcon(){
		Icon tmpIcon = rootStart;
		while(tmpIcon != null){
			if(tmpIcon.jointRight != null){tmpIcon.jointRight.setOpacity(0);}
			if(tmpIcon.getInner() != null){tmpIcon.getInner().setOpacity(0);}
			tmpIcon.setOpacity(0);
			tmpIcon = tmpIcon.getNext();
		}
	}
	
	/**
	 * Decides what a drop means from how far the icon moved since its drag began and from what
	 * IconUtil.findJoinnableIcon returns. Small moves snap back; a dock icon over a join point is
	 * copied in; a canvas icon over a join point is moved; a canvas icon over no join point is
	 * deleted. Non-primary buttons are consumed and ignored.
	 */
	private void mouseDragReleasedEventHandler(MouseDragEvent event) {
		if(event.getButton() != MouseButton.PRIMARY){
			event.consume();
			return;
		}
		
		// The drag flag is cleared before any branch below can return, so scrolling and zooming
		// work again.
		WorkSpace.getInstance().beingDragged = null;
		
		event.consume();
		Icon sourceIcon = (Icon)(event.getGestureSource());
		
		// Displacement since the drag began. Example: picked up at translateX 300 and dropped at
		// 340 gives transitionX = 40.
		double transitionX = sourceIcon.getTranslateX() - sourceIcon.getOrgTranslateX();
		double transitionY = sourceIcon.getTranslateY() - sourceIcon.getOrgTranslateY();
		
		// block head moved only a little: return it to its place
		if( ( sourceIcon instanceof IconBlockHead )
			&&( ( transitionX >= 0 && transitionX < ((IconBlockHead)sourceIcon).getBlockWidth() + ((IconBlockHead)sourceIcon).getBlockLast().getRightHandLength() -60 )
			||( transitionX <= 0 && Math.abs(transitionX) <= sourceIcon.getIconWidth()) )
		 	&&( Math.abs(transitionY) <= 90 ) ){
			
			// A block head counts as barely moved when it went right by less than its block width
			// plus its last's right-hand length minus 60, or left by no more than its own width,
			// and at most 90 vertically.
			IconUtil.returnIconWithAnimation(sourceIcon);
			
			return;
		}

		if( ( sourceIcon instanceof IconTwoWayBlockLast )
			&& !( sourceIcon.isOnDock() )
			&&( transitionX <= 0 && Math.abs(transitionX) < ((IconBlockLast)sourceIcon).getBlockWidth() )
			||(   (transitionX >= 0 && transitionX <= 60) && Math.abs(transitionY) <= 90 )
		){
			IconUtil.returnIconWithAnimation(sourceIcon);
			return;
		}
		
		// An icon that is not inside another snaps back when moved between 90 left and its
		// right-hand length right, with at most 90 vertically. Example: with a right-hand length
		// of 100, a move of (50, 30) sends it back.
		if(	( transitionX <= sourceIcon.getRightHandLength()  && transitionX >= -90 )
         && Math.abs(transitionY) <= 90
	     && sourceIcon.getOuter() == null){
			IconUtil.returnIconWithAnimation(sourceIcon);
			return;
		}
		
		// An inner icon has to move more than 60 on either axis to count as moved.
		if(sourceIcon.getOuter() != null && Math.abs(transitionX) <= 60 && Math.abs(transitionY) <= 60 ){
			IconUtil.returnIconWithAnimation(sourceIcon);
			return;
		}
		
		
		// Null means no join point near the drop position.
		Icon joinTargetIcon = IconUtil.findJoinnableIcon(event, sourceIcon);
		
        // Dock drop onto a join point: the dock icon stays in the dock, and a new icon or block is
        // created on the canvas.
        if(     sourceIcon.isOnDock() && joinTargetIcon != null ){
        	if( joinTargetIcon.getInner() == sourceIcon){
        		Icon tmpIcon = createAddInnerIcon(event, joinTargetIcon, joinTargetIcon.getInner());
        		addUndo(new Undo_Add_Inner(tmpIcon));
        	}
        	else{
        	  // The undo for the new head is recorded before the head is spliced in.
        	  IconPair result = addIcon(sourceIcon, event);
              addUndo(new Undo_Add(result.getHead()));
              // The old next is saved first because joining the new head to joinTargetIcon
              // replaces joinTargetIcon's next. The new block goes between joinTargetIcon and that
              // saved icon.
              Icon tmpIcon = joinTargetIcon.getNext();
              IconUtil.join(joinTargetIcon, result.getHead());
              IconUtil.join(result.getLast(), tmpIcon);
        	}
        	IconUtil.relocateIcon();
            // Puts the dragged dock icon back at its dock place at once and fades it in.
            IconUtil.returnIconToDockWithoutAnimation(sourceIcon);
            IconUtil.fadeInIcon(sourceIcon);
            // After a splice, joinTargetIcon's next is the newly placed head; in the inner-icon
            // case it is the unchanged following icon. The hook runs on that icon.
            joinTargetIcon.getNext().afterPlacedHook();
        }
        else if(!sourceIcon.isOnDock() && joinTargetIcon != null){
            // Dragging a two-way block last moves the whole block, so its head stands in for it.
            if(sourceIcon instanceof IconTwoWayBlockLast){sourceIcon=sourceIcon.getBlockHead();}
            // Dropping an icon right after the icon it already follows changes nothing, so it is
            // sent back.
            if( sourceIcon == joinTargetIcon.getNext() && joinTargetIcon.getInner() != sourceIcon){
              IconUtil.returnIconWithAnimation(sourceIcon);
              
              return;
            }
            
            // Whole-block move, where the order of the three joins matters. First the gap the
            // block leaves is closed, then the block's last is joined to the target's current
            // next, and only then is the target's next overwritten by the head. Example:
            // A,[H..L],B with target C then D becomes A,B and C,H..L,D.
            if( sourceIcon instanceof IconBlockHead){
              addUndo(new Undo_Move(sourceIcon));
              IconUtil.join(sourceIcon.getPrevious(), sourceIcon.getBlockLast().getNext());
              IconUtil.join(sourceIcon.getBlockLast(), joinTargetIcon.getNext());
              IconUtil.join(joinTargetIcon, sourceIcon);
            }
            else if( sourceIcon instanceof IconCodeBlockLast && sourceIcon.getBlockHead().getBoolValue()){
            addUndo(new Undo_Move(sourceIcon.getBlockHead()));
            IconUtil.join(sourceIcon.getBlockHead().getPrevious(), sourceIcon.getNext());
            IconUtil.join(sourceIcon, joinTargetIcon.getNext());
            IconUtil.join(joinTargetIcon, sourceIcon.getBlockHead());
            }
            else if( sourceIcon instanceof IconBlockLast){
              Icon tmpHead = sourceIcon.getBlockHead();
              Icon tmpIcon = joinTargetIcon;
              // Walks back from the target: the last is moved only if its own head is found, that
              // is, if the drop point lies after the head. Otherwise joinTargetIcon is reassigned,
              // nothing is joined, and relocateIcon draws the chain unchanged.
              boolean isTereko = true;
              while(tmpIcon != null){
                if(tmpIcon == sourceIcon.getBlockHead()){
                  isTereko = false;
                  break;
                }
                tmpIcon = tmpIcon.getPrevious();
              }
              
              if(isTereko){
                joinTargetIcon = sourceIcon.getPrevious();
              }
              else{
                // Between the target and the head, any block head for which IconUtil.isABorder(its
                // last, target) is false pulls the drop point to that head's last.
                tmpIcon = joinTargetIcon;
                while( tmpIcon != tmpHead ){
                  if(tmpIcon instanceof IconBlockHead && !IconUtil.isABorder(tmpIcon.getBlockLast(),joinTargetIcon)){
                    joinTargetIcon = tmpIcon.getBlockLast();
                  }
                  tmpIcon = tmpIcon.getPrevious();
                }
                
                // A second backward walk moves the drop point to the previous of any other block
                // last for which IconUtil.isABorder(this block's head, that last's head) is false.
                tmpIcon = joinTargetIcon;
                while( tmpIcon != tmpHead && tmpIcon != null ){
                  if(tmpIcon instanceof IconBlockLast && tmpIcon != sourceIcon && !IconUtil.isABorder(sourceIcon.getBlockHead(),tmpIcon.getBlockHead())){
                    joinTargetIcon = tmpIcon.getPrevious();
                  }
                  tmpIcon = tmpIcon.getPrevious();
                }
                // The move is skipped when the adjusted drop point is the last itself or the icon
                // it already follows.
                if(sourceIcon != joinTargetIcon && sourceIcon.getPrevious() != joinTargetIcon){
                  addUndo(new Undo_Move(sourceIcon));
                  IconUtil.join(sourceIcon.getPrevious(),sourceIcon.getNext());
                  IconUtil.join(sourceIcon, joinTargetIcon.getNext());
                  IconUtil.join(joinTargetIcon, sourceIcon);
                }
              }
            }
            //single moving
            else if( sourceIcon.getNext() == null && sourceIcon.getPrevious() == null  && joinTargetIcon.getInner() != sourceIcon){
              // An inner icon (no next or previous) dropped onto the chain is unlinked from its
              // outer and inserted after the target.
              addUndo(new Undo_Move_Inner_inner2normal(sourceIcon));
              sourceIcon.getOuter().setInner(null);
              sourceIcon.setOuter(null);
              IconUtil.join(sourceIcon,joinTargetIcon.getNext());
              IconUtil.join(joinTargetIcon,sourceIcon);
            }
            else if( sourceIcon.getNext() != null && sourceIcon.getPrevious() != null && joinTargetIcon.getInner() == sourceIcon){
              // A chain icon that the target reports as its inner is cut out of the chain, loses
              // its next and previous links, and takes the target as its outer.
              addUndo(new Undo_Move_Inner_normal2inner(sourceIcon));
              IconUtil.join(sourceIcon.getPrevious(),sourceIcon.getNext());
              sourceIcon.setPrevious(null);
              sourceIcon.setNext(null);
              sourceIcon.setOuter(joinTargetIcon);
            }
            else if( sourceIcon.getNext() == null && sourceIcon.getPrevious() == null && sourceIcon.getOuter() != joinTargetIcon &&joinTargetIcon.getInner() == sourceIcon){
             // An inner icon that the target reports as its inner moves from its old outer to the
             // target.
             addUndo(new Undo_Move_Inner_inner2inner(sourceIcon));
             sourceIcon.getOuter().setInner(null);
             sourceIcon.setOuter(joinTargetIcon);
            }
            else if( sourceIcon.getOuter() != joinTargetIcon ){
              // Any other drop is a plain single-icon move after the target, unless the target is
              // already its outer.
              addUndo(new Undo_Move(sourceIcon));
              IconUtil.join(sourceIcon.getPrevious(), sourceIcon.getNext());
              IconUtil.join(sourceIcon, joinTargetIcon.getNext());
              IconUtil.join(joinTargetIcon, sourceIcon);
            }
            // Runs for each move that reaches this point, including those where no join took
            // place.
            IconUtil.relocateIcon();
        }
        else if( !sourceIcon.isOnDock() && joinTargetIcon == null){
            
            // One-way block lasts cannot be deleted on their own and snap back. The exception is
            // the last of a code block whose head's bool value is true, which is deleted.
            if( sourceIcon instanceof IconOneWayBlockLast
            &&
            ( !(sourceIcon instanceof IconCodeBlockLast) || !sourceIcon.getBlockHead().getBoolValue() ) ){
              IconUtil.returnIconWithAnimation(sourceIcon);
              
              return;
            }
            
            // An inner icon is detached from its outer before deletion, and the undo kind records
            // that it was inner.
            if(sourceIcon.getOuter() != null){
              sourceIcon.getOuter().setInner(null);
              addUndo(new Undo_Delete_Inner(sourceIcon));
            }
            else{
              addUndo( new Undo_Delete(sourceIcon));
            }
            
            // The undo is pushed before the fade-out starts.
            IconUtil.fadeOutIcon(sourceIcon);
        }
        else{
            // A dock icon dropped over no join point goes back.
            IconUtil.returnIconWithAnimation(sourceIcon);
            IconUtil.relocateIcon();
        }
        
		// Each path that reaches this point restores mouse handling on the icon, the switchboard
		// and the dock, and removes the drag shadow.
		sourceIcon.setMouseTransparent(false);
		sourceIcon.removeDropShadow();
		SwitchBoard.getInstance().setMouseTransparent(false);
		Dock.getInstance().setMouseTransparent(false);
	}
	
	/**
	 * For a block head or last, removes the whole block from head to last inclusive, after joining
	 * the block's previous to the icon after its last so the chain stays closed; a one-way head's
	 * indicator goes too. A single inner icon is only unlinked from its outer. A single chain icon
	 * is spliced out and loses its own inner icon.
	 */
	public void removeIcon(Icon sourceIcon) {
		Icon tmpIcon = null;
		if(sourceIcon instanceof IconBlockLast){
			tmpIcon=sourceIcon.getBlockHead();
		}
		else{
			tmpIcon = sourceIcon;
		}
		if( tmpIcon instanceof IconBlockHead ){
			
			if(tmpIcon instanceof IconOneWayBlockHead){
				getChildren().remove(((IconOneWayBlockHead)tmpIcon).blockIndicator);
			}
			IconUtil.join(tmpIcon.getPrevious(), tmpIcon.getBlockLast().getNext());
			Icon tmpIcon_last = tmpIcon.getBlockLast();
			// The last is saved before the loop, which stops there so the icons after the block
			// stay.
			while(tmpIcon != null){
	            tmpIcon.removeJoint();
	            if(tmpIcon.getInner() != null){
	              getChildren().remove(tmpIcon.getInner());
	            }
	            getChildren().remove(tmpIcon);
	            if(tmpIcon == tmpIcon_last){
	              break;
	            }
	            tmpIcon = tmpIcon.getNext();
			}
		}
		else{
			if(sourceIcon.getOuter() != null){
				sourceIcon.getOuter().setInner(null);
			}
			else{
				if(sourceIcon.getInner() != null){
					getChildren().remove(sourceIcon.getInner());
				}
				IconUtil.join(sourceIcon.getPrevious(), sourceIcon.getNext());
			}

			sourceIcon.removeJoint();
			getChildren().remove(sourceIcon);
		}
	}
	
	/**
	 * Joins the pair's previous to the icon after its last, then removes icons from the head along
	 * getNext, stopping when the pair's last is reached.
	 */
	public void removeIcon(IconPair iconPair) {
		IconUtil.join( iconPair.getHead().getPrevious(), iconPair.getLast().getNext() ); 
		Icon tmpIcon = iconPair.getHead();
		while( tmpIcon != null && tmpIcon != iconPair.getLast() ){
			tmpIcon.removeJoint();
			getChildren().remove(tmpIcon);
			tmpIcon = tmpIcon.getNext();
		}
	}
	
	/**
	 * Rebuilds everything from disk. Both lists are emptied and the banners taken off the pane
	 * before reloading, so new or removed save files are reflected; then the banners are laid out.
	 */
	public void relocateBanner(){
		saveDataList.clear();
		getChildren().removeAll(bannerList);
		bannerList.clear();
		loadSaveData();
		loadBanner();
		locateSaveDataBanner();
	}
	
	/**
	 * Lays the banners out in rows, starting near the top-left of the visible area: the pane
	 * center minus half the window size divided by the scale. Example: width 9030, a 1280-wide
	 * window and scale 1 give x = 4515 - 640 + 60 = 3935. Banners are 430 apart, and a new row
	 * starts 120 lower once length times scale plus 430 would exceed the scene width.
	 */
	public void locateSaveDataBanner(){
		Double offset_x = (getWidth()/2) - (getScene().getWindow().getWidth() / (2.0d * getScale())) + (60/getScale());
		Double offset_y = (getHeight()/2) - (getScene().getWindow().getHeight() / (2.0d * getScale())) + (120/getScale());

		// Removing before adding avoids a duplicate-children error for banners already on the pane
		// and puts all banners last in the child order, so they draw on top.
		getChildren().removeAll(bannerList);
		getChildren().addAll(bannerList);
		Double length = 0.0d;
		for(Banner banner : bannerList){
			if ((length * getScale() + 30 + 400) > getScene().widthProperty().get()) {
				offset_x = (getWidth() / 2) - (getScene().getWindow().getWidth() / (2.0d * getScale())) + (60 / getScale());
				offset_y = offset_y +120;
				length = 0d;
			}
			banner.setTranslateX(offset_x+length);
			banner.setTranslateY(offset_y);
			banner.reload();
			length = length + 430;
		}
	}
	
	/**
	 * Uses the same grid as locateSaveDataBanner, but banners already on the pane slide to their
	 * slots over 200 ms. New ones are added in place and fade in between 200 and 600 ms.
	 */
	public void locateSaveDataBannerWithAnimation(){
		Double offset_x = (getWidth()/2) - (getScene().getWindow().getWidth() / (2.0d * getScale())) + (60/getScale());
		Double offset_y = (getHeight()/2) - (getScene().getWindow().getHeight() / (2.0d * getScale())) + (120/getScale());

		Double length = 0.0d;
		Timeline timeline = new Timeline();
		for(Banner banner : bannerList){
			if ((length * getScale() + 30 + 400) > getScene().widthProperty().get()) {
				offset_x = (getWidth() / 2) - (getScene().getWindow().getWidth() / (2.0d * getScale())) + (60 / getScale());
				offset_y = offset_y +120;
				length = 0d;
			}
			if(this.getChildren().contains(banner)){
				timeline.getKeyFrames().add( new KeyFrame( Duration.millis(200), new KeyValue(banner.translateXProperty(), offset_x+length) ));
				timeline.getKeyFrames().add( new KeyFrame( Duration.millis(200), new KeyValue(banner.translateYProperty(), offset_y) ));
				banner.reload();
				length = length + 430;
			}
			else{
				getChildren().add(banner);
				banner.setTranslateX(offset_x+length);
				banner.setTranslateY(offset_y);
				banner.setOpacity(0);
				timeline.getKeyFrames().add( new KeyFrame( Duration.millis(200), new KeyValue(banner.opacityProperty(),0) ));
				timeline.getKeyFrames().add( new KeyFrame( Duration.millis(600), new KeyValue(banner.opacityProperty(),1) ));
				length = length + 430;
			}
		}
		timeline.play();
	}
	
	public void setCurrentEditingsaveData(SaveData currentEditingsaveData) {
		this.currentEditingsaveData = currentEditingsaveData;
	}

	public void setCurrentTarget(Robot currentTarget) {
		this.currentTarget = currentTarget;
	}
	
	/**
	 * Moves the canvas by (-x, -y) from its current translate; the zoom handlers pass the
	 * pointer-centered shift.
	 */
	public void setPivot(double x, double y) {
		offsetX.set(getTranslateX()-x );
	    offsetY.set(getTranslateY()-y );
	}
	
	/**
	 * Removes any previous root pair, then places the new start left of the pane center and the
	 * end just to its right. Example: pref width 9030 and a start 80 wide give start x = 4515 - 80
	 * - 15 = 4420, vertically centered on the pane.
	 */
	public void setRootIconPair(IconPair iconPair){
		if(rootStart != null && rootEnd != null){
			removeIcon(rootStart);
			removeIcon(rootEnd);
		}
		
		rootStart = iconPair.getHead();
		rootEnd   = iconPair.getLast();
		
		Double offset_x = getInstance().getPrefWidth() / 2 - rootStart.getIconWidth() - 15.0d;
		Double offset_y = getInstance().getPrefHeight() / 2 - rootStart.getIconHeight()/2 ;

		rootStart.setTranslateX(offset_x);
		rootStart.setTranslateY(offset_y);
		
		// Records the start's place as its original translate, which drop handling compares
		// against to measure movement.
		rootStart.setOrgTranslateX(rootStart.getTranslateX());
		rootStart.setOrgTranslateY(rootStart.getTranslateY());
		
		rootStart.drawJoint();	
		rootEnd.setTranslateX(offset_x + rootStart.getIconWidth() + Icon.ICON_SPACE );
		rootEnd.setTranslateY(offset_y);
		
		getChildren().add(rootStart);
		getChildren().add(rootEnd);

	}
	
	public void setScale (double scale){
		
		myScale.set(scale);
	}
	
	/**
	 * Pushes onto the undo stack, enables the undo button and clears saveButtonAbleDisable if it
	 * is set.
	 */
	public void addUndo(Undo undo){
		undoList.add(undo);
		SwitchBoard.getInstance().enableUndoButton();
		if(SwitchBoard.getInstance().saveButtonAbleDisable.get()){
			SwitchBoard.getInstance().saveButtonAbleDisable.set(false);
		}
	}
	
	/**
	 * Runs and pops the newest entry; called with an empty stack, get(-1) throws. When the stack
	 * becomes empty, the undo button is disabled and saveButtonAbleDisable is set again.
	 */
	protected void undo(){
		undoList.get(undoList.size()-1).undo();
		undoList.remove(undoList.size()-1);
		if(undoList.size()==0){
			SwitchBoard.getInstance().disableUndoButton();
			SwitchBoard.getInstance().saveButtonAbleDisable.set(true);
		}
	}
	
	/**
	 * Drops the newest entry without running it, with the same empty-stack handling as undo.
	 */
	public void removeLatestUndo(){
		undoList.remove(undoList.size()-1);
		if(undoList.size()==0){
			SwitchBoard.getInstance().disableUndoButton();
			SwitchBoard.getInstance().saveButtonAbleDisable.set(true);
		}
	}
	
	/**
	 * Unlike undo, clearing leaves saveButtonAbleDisable unchanged.
	 */
	protected void clearUndo(){
		undoList.clear();
		SwitchBoard.getInstance().disableUndoButton();
	}
	
	public void setSaveDataDir(Path path){
		savedataRootPath = path;
	}
	
	/**
	 * Resolves once and caches the result. It tries palette_data under the working directory, then
	 * under the user's home; if neither exists, the directory is created in the home. On macOS,
	 * palette_data.zip from the working directory is then extracted into the home with ditto. A
	 * creation failure is printed, and the home path is still returned.
	 */
	public Path getSaveDataDir(){
		if(savedataRootPath != null){
			return savedataRootPath;
		}
		
		birthcheck:{
			/* Case 1. Relative to the working directory. */
			savedataRootPath = Paths.get("palette_data");
			if( Files.exists(savedataRootPath) ){
				break birthcheck;
			}
			
			/* Case 2. Under the user's home directory. */
			savedataRootPath = Paths.get(System.getProperty("user.home")+"/palette_data");
			if( Files.exists(savedataRootPath) ){
				break birthcheck;
			}
			
			try {
				Files.createDirectories(savedataRootPath);
				if(OS_detecter.detect() == OS.macosx){
					String[] cmd = {"ditto","-xk","--sequesterRsrc","palette_data.zip",
							System.getProperty("user.home")
					};
					CommandExecuter.execCommand(cmd);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return savedataRootPath;
	}

	/**
	 * Adds each .ekj file in the save directory to saveDataList, skipping files SaveData rejects,
	 * then sorts with SaveDataComparator. An IOException opening the directory is printed and
	 * leaves the list unchanged.
	 */
	private void loadSaveData(){
		try (Stream<Path> files = Files.list(getSaveDataDir())) {
		    files.filter( t -> t.getFileName().toString().endsWith(".ekj") )
		    	.forEach( t -> {
		    		try{
		    			saveDataList.add(SaveData.getInstanceFromFile(t.toAbsolutePath().toString()));
		    		}catch(InvalidSaveDataException e){
		    			e.printStackTrace();
		    		}
		    	});
		    Collections.sort(saveDataList, new SaveDataComparator());
		} catch (IOException e) {
		    e.printStackTrace();
		}	
	}
	
	/**
	 * Folder banners come first, one per directory with symbolic links not followed, then one
	 * banner per saveDataList entry in its sorted order, so loadSaveData must have run first.
	 */
	private void loadBanner(){
		try(Stream<Path> fileOrDirs = Files.list(getSaveDataDir())){
			fileOrDirs.filter( t -> Files.isDirectory(t, LinkOption.NOFOLLOW_LINKS) )
				.forEach( t -> {
					FolderBanner folderBanner = new FolderBanner(t.toAbsolutePath());
					bannerList.add(folderBanner);
				});
		}catch(IOException e){
			e.printStackTrace();
		}
		
		for(SaveData sv : saveDataList){
			SaveDataBanner svb = new SaveDataBanner(sv);
			bannerList.add(svb);
		}
	}
	
	/**
	 * Shows or hides the cross-section backdrop added in the constructor.
	 */
	public void setCrossSectionVisivle(Boolean tf){
		crossSection.setVisible(tf);
	}
}
