package com.pedro.srt;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int file_search_icon = 0x7F0802F9;
    public static int sync_icon = 0x7F080402;

    private drawable() {
    }
  }
}
