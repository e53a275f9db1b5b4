/*
 * Base class for a variable-name icon whose value cycles through the letters A to E. A toggle
 * button above the icon steps forward and one below steps backward, and the cycle wraps at both
 * ends. Five badge groups, one per letter, are built once in the constructor; each is a white
 * circle with a coloured letter path. Only the A badge is added at first. Every button press ends
 * with the abstract changeSVG, which subclasses implement to show the badge matching the new
 * value. A Text node is bound to the value so that it follows each change.
 */
package jp.co.lanlavan.palette.icon;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.text.Text;

public abstract class IconVar extends IconWithButton
{
  /**
   * The PLUS toggle is placed 60 above the icon and moves the letter forward; downerButton is the
   * MINUS toggle placed 60 below, which moves it back.
   */
  protected ParameterButtonToggle upperButton;
  protected ParameterButtonToggle downerButton;
  /**
   * Bound to the string value in the constructor, so it never needs setting by hand.
   */
  protected Text varName;

  /**
   * One badge per letter from A to E. All five use the same circle path and differ only in the
   * letter path and its fill colour.
   */
  protected Group mark_A;
  protected Group mark_B;
  protected Group mark_C;
  protected Group mark_D;
  protected Group mark_E;

  public IconVar()
  {
    // Starts at A to match mark_A, the only badge added in the constructor.
    setStringValue("A");

    // ------------------------------------------------------------ A
    mark_A = new Group();

      SVGPath circleA = new SVGPath();
      // A circle of radius 9 centred near (48.5, 13.4); the letter paths of all five badges are
      // drawn inside this same circle.
      circleA.setContent("M57.502,13.449c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.502,8.479,57.502,13.449z");
      circleA.setFill(Color.WHITE);

      SVGPath chrA = new SVGPath();
      chrA.setContent("M53.197,17.854H51.02l-0.712-2.041h-3.701l-0.711,2.041h-2.085l3.552-9.405h2.284L53.197,17.854z\r\n\t\t\t\t"
                      + " M49.79,14.353l-1.33-3.795l-1.329,3.795H49.79");
      chrA.setFill(Color.web("B33939"));

    mark_A.getChildren().addAll(circleA, chrA);
    // ------------------------------------------------------------ B
    mark_B = new Group();

      SVGPath circleB = new SVGPath();
      circleB.setContent("M57.502,13.449c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.502,8.479,57.502,13.449z");
      circleB.setFill(Color.WHITE);

      SVGPath chrB = new SVGPath();
      chrB.setContent("M45.071,17.916V8.511h3.383c1.431,0,2.403,0.188,2.917,0.565c0.514,0.376,0.771,0.908,0.771,1.594\r\n\t\t\t"
                    + "c0,0.907-0.444,1.566-1.335,1.979v0.05c1.344,0.283,2.016,1.06,2.016,2.328c0,0.887-0.332,1.59-0.995,2.109\r\n\t\t\t"
                    + "c-0.664,0.521-1.626,0.78-2.887,0.78H45.071z M47.118,9.99v2.277h0.773c0.637,0,1.088-0.034,1.354-0.103s0.464-0.199,0.593-0.394\r\n\t\t\t"
                    + "c0.129-0.193,0.193-0.436,0.193-0.727c0-0.233-0.057-0.433-0.171-0.6c-0.114-0.166-0.301-0.283-0.559-0.353\r\n\t\t\t"
                    + "c-0.259-0.068-0.778-0.103-1.561-0.103H47.118z M47.118,13.666v2.771h0.643c0.57,0,1.009-0.006,1.317-0.019\r\n\t\t\t"
                    + "c0.308-0.012,0.587-0.072,0.839-0.181s0.443-0.265,0.574-0.468c0.131-0.204,0.197-0.452,0.197-0.743\r\n\t\t\t"
                    + "c0-0.316-0.068-0.576-0.203-0.78c-0.136-0.203-0.331-0.352-0.587-0.442c-0.256-0.092-0.854-0.138-1.794-0.138H47.118z");
      chrB.setFill(Color.web("2A6F87"));

    mark_B.getChildren().addAll(circleB, chrB);
    // ------------------------------------------------------------ C
    mark_C = new Group();

      SVGPath circleC = new SVGPath();
      circleC.setContent("M57.502,13.449c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.502,8.479,57.502,13.449z");
      circleC.setFill(Color.WHITE);

      SVGPath chrC = new SVGPath();
      chrC.setContent("M51.75,17.493c-0.79,0.362-1.419,0.589-1.885,0.681s-0.915,0.138-1.348,0.138\r\n\t\t\t"
                    + "c-1.439,0-2.573-0.429-3.401-1.286c-0.828-0.856-1.242-2.053-1.242-3.588c0-1.507,0.42-2.699,1.258-3.579\r\n\t\t\t"
                    + "c0.839-0.88,1.969-1.32,3.393-1.32c1.102,0,2.178,0.265,3.226,0.793v1.928h-0.218c-0.979-0.832-1.904-1.248-2.777-1.248\r\n\t\t\t"
                    + "c-0.836,0-1.498,0.299-1.984,0.896c-0.487,0.598-0.73,1.442-0.73,2.537c0,1.086,0.248,1.923,0.742,2.512\r\n\t\t\t"
                    + "c0.496,0.589,1.157,0.884,1.985,0.884c0.433,0,0.854-0.076,1.267-0.229c0.412-0.151,0.917-0.489,1.517-1.014h0.199V17.493z");
      chrC.setFill(Color.web("1A252D"));

    mark_C.getChildren().addAll(circleC, chrC);
    // ------------------------------------------------------------ D
    mark_D = new Group();

      SVGPath circleD = new SVGPath();
      circleD.setContent("M57.502,13.449c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.502,8.479,57.502,13.449z");
      circleD.setFill(Color.WHITE);

      SVGPath chrD = new SVGPath();
      chrD.setContent("M45.071,18.333V8.928h2.939c1.331,0,2.369,0.171,3.114,0.512c0.744,0.342,1.332,0.866,1.763,1.573\r\n\t\t\t"
                    + "s0.646,1.583,0.646,2.627c0,0.944-0.224,1.792-0.671,2.543s-1.046,1.298-1.795,1.639s-1.76,0.512-3.032,0.512H45.071z\r\n\t\t\t"
                    + " M47.131,10.407v6.446h1.011c2.159,0,3.239-1.077,3.239-3.232c0-2.143-1.08-3.214-3.239-3.214H47.131z");
      chrD.setFill(Color.web("643F77"));

    mark_D.getChildren().addAll(circleD, chrD);
    // ------------------------------------------------------------ E
    mark_E = new Group();

      SVGPath circleE = new SVGPath();
      circleE.setContent("M57.502,13.449c0,4.971-4.029,9-9,9s-9-4.029-9-9s4.029-9,9-9S57.502,8.479,57.502,13.449z");
      circleE.setFill(Color.WHITE);

      SVGPath chrE = new SVGPath();
      chrE.setContent("M51.624,17.916h-6.553V8.511h6.553v1.561h-4.506v2.01h4.188v1.554h-4.188v2.721h4.506V17.916z");
      chrE.setFill(Color.web("1D723F"));

    mark_E.getChildren().addAll(circleE, chrE);

    // B to E are built but not added here; putting them on screen is left to changeSVG.
    getChildren().add(mark_A);


    // 可変の値を表す文字、例えば A
    varName = new Text();
    // The binding keeps the text equal to getStringValue() after each setStringValue call.
    varName.textProperty().bind(stringValueProperty());
    varName.setTranslateX(45.0);
    varName.setTranslateY(15.0);
    varName.setFill(Color.WHITE);

    // 可変値切り替え用ボタン
    upperButton = new ParameterButtonToggle(this, ParameterButtonDirection.PLUS);
    upperButton.setTranslateX(0);
    upperButton.setTranslateY(-60.0);

    downerButton = new ParameterButtonToggle(this, ParameterButtonDirection.MINUS);
    downerButton.setTranslateX(0);
    downerButton.setTranslateY(60.0);

    getChildren().addAll(upperButton, downerButton);
  }

  @Override
  public boolean isLeftJoinnable(){return true;}
  @Override
  public boolean isRightJoinnable(){return true;}
  @Override
  public boolean isUpperJoinnable(){return false;}
  @Override
  public boolean isDownerJoinnable(){return false;}

  @Override
  public void upperButtonClickedEventHandler()
  {
    // Steps forward with wrap-around: A→B→C→D→E→A. A value outside A to E matches no branch, so it
    // is left as it is, but changeSVG still runs.
    if(getStringValue().equals("A"))
    {
      setStringValue("B");
    }
    else if(getStringValue().equals("B"))
    {
      setStringValue("C");
    }
    else if(getStringValue().equals("C"))
    {
      setStringValue("D");
    }
    else if(getStringValue().equals("D"))
    {
      setStringValue("E");
    }
    else if(getStringValue().equals("E"))
    {
      setStringValue("A");
    }

    changeSVG();
  }

  @Override
  public void downerButtonClickedEventHandler()
  {
    // Steps backward, mirroring the forward cycle: E→D→C→B→A→E.
    if(getStringValue().equals("E"))
    {
      setStringValue("D");
    }
    else if(getStringValue().equals("D"))
    {
      setStringValue("C");
    }
    else if(getStringValue().equals("C"))
    {
      setStringValue("B");
    }
    else if(getStringValue().equals("B"))
    {
      setStringValue("A");
    }
    else if(getStringValue().equals("A"))
    {
      setStringValue("E");
    }

    changeSVG();
  }

  /**
   * Called after every value change; implementations must display the badge for the current
   * getStringValue().
   */
  abstract void changeSVG();
}
