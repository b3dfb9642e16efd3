package eu.lorvetro.mportal.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into calls with the row's view and adapter
 * position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

  /**
   * Both callbacks get the row's view and its adapter position, which may be
   * RecyclerView.NO_POSITION (-1) for a row being removed or not yet laid out.
   */
  public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
  }

  private final OnItemClickListener listener;

  private final GestureDetector gestureDetector;

  public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
    this.listener = listener;
    // Returning true from onSingleTapUp is what makes gestureDetector.onTouchEvent report a
    // finished tap to onInterceptTouchEvent.
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(@NonNull MotionEvent e) {
        return true;
      }

      @Override
      public void onLongPress(@NonNull MotionEvent e) {
        // A long press on a gap between rows finds no child and is dropped.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
          RecyclerItemClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
      }
    });
  }

  @Override
  public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
    // The detector only sees events that land on a row, so gesture state builds from those alone.
    View child = view.findChildViewUnder(e.getX(), e.getY());
    if (child != null && gestureDetector.onTouchEvent(e)) {
      listener.onItemClick(child, view.getChildAdapterPosition(child));
      // The tap is not claimed, so a row holding a list of its own (the feed's RSS header) passes
      // it on to that list's listener too.
      return false;
    }
    // Never claiming the touch keeps scrolling and the rows' own touch handling working.
    return false;
  }

  @Override
  public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }
}
