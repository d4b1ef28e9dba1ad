package com.evrivex.upark.ui.navigation;

import com.iflytek.cloud.speech.SpeechError;

/**
 * 自定义地图回调接口
 */
public interface MyNavigationCallback {


        /**
         * 语音播报状态回调接口
         *
         * @param speechError
         *            语音播报状态：播报完毕时为空
         */
        public void onSpeakCompleted(SpeechError speechError);

        /**
         * <p>
         * 启动导航的时候可能有些数据会加载失败
         *
         *
         */
        public void onInitNaviFailure();

        /**
         * 启动导航的时候均准备完毕
         *
         */
        public void onInitNaviSuccess();

        /**
         * <p>
         * 计算路径出错
         *
         *
         */
        public void onCalculateRouteFailure(int errorInfo);

        /**
         * 计算路径成功
         *
         */
        public void onCalculateRouteSuccess();

        /**
         * 结束模拟路线启动导航
         *
         */
        public void onEndEmulatorNavi();

        /**
         * 到达目的地后回调函数
         *
         *
         */
        public void onArriveDestination();


}
