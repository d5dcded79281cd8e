/*
 * Binds the YourTrips activity's tabs, title, bottom view, back icon and pager by resource id, and
 * wires a click on the back icon to onBack. The click goes through ButterKnife's
 * DebouncingOnClickListener, which drops repeat clicks that arrive before it re-enables itself.
 * reset nulls the bound fields but leaves the click listener on the view.
 */
package com.jalledex.rusherapp.views.main.tripdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;
import com.google.android.material.tabs.TabLayout;

public class YourTrips$$ViewInjector<T extends YourTrips> implements ButterKnife.Injector<T> {
   @Override
   public void inject(ButterKnife.Finder finder, final T target, Object source) {
      target.tabLayout = finder.castView((View)finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
      target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
      // vBottom is kept as a plain View, so it needs no cast.
      target.vBottom = finder.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
      // The back view is looked up once and then used both for the field and for the click
      // listener.
      View view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBack'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onBack();
         }
      });
      target.vpager2 = finder.castView((View)finder.findRequiredView(source, R.id.vpager2, "field 'vpager2'"), R.id.vpager2, "field 'vpager2'");
   }

   @Override
   public void reset(T target) {
      target.tabLayout = null;
      target.tvTitle = null;
      target.vBottom = null;
      target.ivBack = null;
      target.vpager2 = null;
   }
}
