/*
 * Binds the service wallet fragment's history list and its empty-list label from the inflated root
 * view, and nulls both on reset. Each lookup throws if the id is missing from that view or the
 * view has the wrong type.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;

public class ServiceWallet$$ViewInjector<T extends ServiceWallet> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.rcView = finder.castView((View) finder.findRequiredView(source, R.id.rcViewTransHist, "field 'rcView'"), R.id.rcViewTransHist, "field 'rcView'");
    target.emView = finder.castView((View) finder.findRequiredView(source, R.id.listemptyTransHist, "field 'emView'"), R.id.listemptyTransHist, "field 'emView'");
  }

  @Override
  public void reset(T target)
  {
    target.rcView = null;
    target.emView = null;
  }
}
