/*
 * Click handler for items in a ModuleRecyclerAdapter whose positions are offset by one leading
 * row. It maps the position to the module list, opens the module's activity by class name with
 * module, title and content extras, and then clears the friend badge for the IM item or the
 * stranger badge for the support item.
 */
package com.ixdelin.mobile.appmaker.modules;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.common.CommonApplication;
import com.yxg.app.R;

class HeadModuleClickListener implements View.OnClickListener {

    final ModuleRecyclerAdapter adapter;
    final int position;

    HeadModuleClickListener(ModuleRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // position - 1 maps the adapter position onto modules, so position 1 opens modules[0];
            // position 0 would throw IndexOutOfBoundsException.
            Class homeClass = Class.forName(adapter.modules.get(position - 1).getActivityClassFullName());
            Intent intent = new Intent(adapter.context, homeClass);
            intent.putExtra("module", adapter.modules.get(position - 1).getModule());
            intent.putExtra("title", adapter.modules.get(position - 1).getTitle());
            intent.putExtra("content", adapter.modules.get(position - 1).getContent());
            adapter.context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            // A missing class only prints a stack trace, and the badge check below still runs.
            e.printStackTrace();
        }

        if (adapter.modules.get(position - 1).getDrawableResID() == R.mipmap.btn_im_normal) {
            CommonApplication.getInstance().clearFriendBadge();
        } else if (adapter.modules.get(position - 1).getDrawableResID() == R.mipmap.btn_support_normal) {
            CommonApplication.getInstance().clearStrangerBadge();
        }
    }
}
