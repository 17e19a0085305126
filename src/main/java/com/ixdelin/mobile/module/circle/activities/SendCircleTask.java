/*
 * Builds a post from SendCircleActivity's state on a background thread and hands it to the shuo
 * manager with a SendCircleHandler. Each selected image path becomes one UploadedFile, in order;
 * the text, share data, friend-circle switch and location are copied in too.
 */
package com.ixdelin.mobile.module.circle.activities;

import com.dalvomex.social.MLHermes;
import com.dalvomex.social.entity.ShuoShuo;
import com.dalvomex.social.entity.UploadedFile;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.ServerConfig;

class SendCircleTask implements Runnable {
    final SendCircleSubmitListener parent;

    SendCircleTask(SendCircleSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The array length equals the image count, so no images gives an empty array rather than
        // null.
        UploadedFile[] files = new UploadedFile[parent.activity.selectedImages.size()];
        for(int i=0;i<parent.activity.selectedImages.size();i++){
            UploadedFile file = new UploadedFile();
            file.setFileName(parent.activity.selectedImages.get(i));
            files[i]=file;
        }

        ShuoShuo shuo = new ShuoShuo();
        shuo.setUserId(parent.activity.userId);
        shuo.setUploadedFiles(files);
        shuo.setFriendCircle(parent.activity.groundSwitch.isChecked());
        shuo.setContent(parent.activity.contentEdit.getText().toString());
        shuo.setShare(parent.activity.shareData);
        // Without a location no coordinates are set on the post.
        if (parent.activity.location != null) {
            shuo.setLatitude(parent.activity.location.getLatitude());
            shuo.setLongitude(parent.activity.location.getLongitude());
        }
        // A null manager means the SDK is not set up yet, so it is first pointed at the configured
        // server and initialized with the app id and REST key.
        if (MLHermes.getShuoShuoManager() == null) {
            MLHermes.useServer(ServerConfig.leapApiBaseUrl);
            MLHermes.initialize(parent.activity, parent.activity
                    .getString(CircleStringResources.app_id),
                    parent.activity.getString(CircleStringResources.rest_api_key));
        }
        MLHermes.getShuoShuoManager().createOrUpdateShuoShuo(shuo, new SendCircleHandler(this, shuo));
    }
}
