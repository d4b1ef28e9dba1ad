/*
 * Makes sure the map files for one city and building exist under the TY map root directory before
 * the map loads. doInBackground takes the city id and building id as its two parameters. If either
 * folder is missing, it deletes the whole root and copies the assets' MapFiles folder back in
 * full, so nothing is merged. onPostExecute then runs the optional callback on the main thread.
 */
package com.evrivex.upark.ui.navigation;

import android.content.Context;
import android.os.AsyncTask;

import com.evrivex.upark.custom.FileHelper;
import com.ty.mapsdk.TYMapEnvironment;

import java.io.File;

/**
 * 后台将assets中获取到文件拷贝到指定的目录
 */
public class FileCopyAsync extends AsyncTask<String,Void,Void> {

    private CopyFileCallback copyFileCallback;
    private Context context;


    public FileCopyAsync(Context context, CopyFileCallback copyFileCallback) {
        this.context = context;
        this.copyFileCallback = copyFileCallback;
    }

    @Override
    protected Void doInBackground(String... params) {
        String cityId = params[0];
        String buildId = params[1];
        String filePath = TYMapEnvironment.getRootDirectoryForMapFiles();
        File file = new File(filePath+"/"+cityId);
        File fileBuild = new File(file.getPath()+"/"+buildId);
        // Nothing is copied only when both the city folder and the building folder inside it
        // exist.
        if(!(file.exists()&&fileBuild.exists()))
        {
            String assetsPath="MapFiles";
            FileHelper.deleteFile(new File(filePath));
            FileHelper.copyFolderFromAsset(context,assetsPath, filePath);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The callback is optional; when present it runs after the check or copy finishes.
        if(copyFileCallback!=null){
            copyFileCallback.onCopyFinish();
        }
    }

    public interface CopyFileCallback{
        void onCopyFinish();
    }
}
