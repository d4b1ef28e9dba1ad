/*
 * Response entity that adds no members to BaseEntity.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

public class ChargeEntity extends BaseEntity {
}
