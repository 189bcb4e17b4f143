package com.pedro.library;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int aspectRatioMode = 0x7F04006C;
    public static int isFlipHorizontal = 0x7F0402AB;
    public static int isFlipVertical = 0x7F0402AC;

    private attr() {
    }
  }

  public static final class id {
    public static int adjust = 0x7F0A0053;
    public static int fill = 0x7F0A0129;
    public static int none = 0x7F0A01E0;

    private id() {
    }
  }

  public static final class styleable {
    public static int[] OpenGlView = {
        0x7F04006C, 0x7F0402AB, 0x7F0402AC
    };
    public static int OpenGlView_aspectRatioMode = 0;
    public static int OpenGlView_isFlipHorizontal = 1;
    public static int OpenGlView_isFlipVertical = 2;

    private styleable() {
    }
  }
}
