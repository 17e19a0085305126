/*
 * Click handler for the module at an exact index of ModuleRecyclerAdapter.modules. It starts the
 * activity named by the module's class name, passing module, title and content as extras. It then
 * clears the friend badge for the IM item or the stranger badge for the support item.
 */
package com.ixdelin.mobile.appmaker.modules;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.common.CommonApplication;
import com.yxg.app.R;

class ModuleClickListener implements View.OnClickListener {

    final ModuleRecyclerAdapter adapter;
    final int position;

    ModuleClickListener(ModuleRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // Class.forName needs a fully qualified name; if the class is not found, only a stack
            // trace is printed and no activity starts.
            Class homeClass = Class.forName(adapter.modules.get(position).getActivityClassFullName());
            Intent intent = new Intent(adapter.context, homeClass);
            intent.putExtra("module", adapter.modules.get(position).getModule());
            intent.putExtra("title", adapter.modules.get(position).getTitle());
            intent.putExtra("content", adapter.modules.get(position).getContent());
            adapter.context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Badges are cleared even when the activity failed to start; items with other drawables
        // clear nothing.
        if (adapter.modules.get(position).getDrawableResID() == R.mipmap.btn_im_normal) {
            CommonApplication.getInstance().clearFriendBadge();
        } else if (adapter.modules.get(position).getDrawableResID() == R.mipmap.btn_support_normal) {
            CommonApplication.getInstance().clearStrangerBadge();
        }
    }
}
