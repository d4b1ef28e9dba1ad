/*
 * Groups the car check, order and relieve callbacks into one type and adds no members of its own.
 */
package com.evrivex.upark.view;

public interface ICarView extends ICheckCarView,IOrderCarView,IRelieveCarView{

}
