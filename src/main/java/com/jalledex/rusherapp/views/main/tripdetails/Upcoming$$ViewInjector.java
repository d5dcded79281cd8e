/*
 * Binds the Upcoming fragment's list, empty-state text and shimmer placeholder from an inflated
 * view by resource id, and clears them again on reset. findRequiredView uses the quoted field
 * description in its error when an id is absent from the layout.
 */
package com.jalledex.rusherapp.views.main.tripdetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class Upcoming$$ViewInjector<T extends Upcoming> implements ButterKnife.Injector<T> {
   @Override
   public void inject(ButterKnife.Finder finder, final T target, Object source) {
      target.rcView = finder.castView((View)finder.findRequiredView(source, R.id.rcView, "field 'rcView'"), R.id.rcView, "field 'rcView'");
      target.emView = finder.castView((View)finder.findRequiredView(source, R.id.listempty, "field 'emView'"), R.id.listempty, "field 'emView'");
      target.shimmerYourTrips = finder.castView((View)finder.findRequiredView(source, R.id.shimmerYourTrips, "field 'shimmerYourTrips'"), R.id.shimmerYourTrips, "field 'shimmerYourTrips'");
   }

   @Override
   public void reset(T target) {
      // reset nulls the same three fields that inject set, so the fragment keeps no views after
      // they are torn down.
      target.rcView = null;
      target.emView = null;
      target.shimmerYourTrips = null;
   }
}
